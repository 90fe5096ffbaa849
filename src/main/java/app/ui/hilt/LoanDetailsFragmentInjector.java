package app.ui.hilt;

/**
 * Injects LoanDetailsFragment; the fragment component implements it.
 */
public interface LoanDetailsFragmentInjector {
  void inject(LoanDetailsFragment fragment);
}
