package app.ui.hilt;

/**
 * Injects RepaymentFragment2; the fragment component implements it.
 */
public interface RepaymentFragment2Injector {
  void inject(RepaymentFragment2 fragment);
}
