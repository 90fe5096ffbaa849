package app.ui.hilt;

/**
 * Injects LoanStatementDetailsFragment; the fragment component implements it.
 */
public interface LoanStatementDetailsFragmentInjector {
  void inject(LoanStatementDetailsFragment fragment);
}
