package app.ui.hilt;

/**
 * Injects RepayStatusFragment; the fragment component implements it.
 */
public interface RepayStatusFragmentInjector {
  void inject(RepayStatusFragment fragment);
}
