package app.ui.hilt;

/**
 * Injects LoanStatementFragment; the fragment component implements it.
 */
public interface LoanStatementFragmentInjector {
  void inject(LoanStatementFragment fragment);
}
