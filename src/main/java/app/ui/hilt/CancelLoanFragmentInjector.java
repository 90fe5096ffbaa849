package app.ui.hilt;

/**
 * Injects CancelLoanFragment; the fragment component implements it.
 */
public interface CancelLoanFragmentInjector {
  void inject(CancelLoanFragment fragment);
}
