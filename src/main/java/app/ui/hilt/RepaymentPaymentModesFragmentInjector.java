package app.ui.hilt;

/**
 * An injector for {@link RepaymentPaymentModesFragment}. Access this via {@link FragmentComponentManager}.
 */
public interface RepaymentPaymentModesFragmentInjector {

  /** Injects the dependencies for the given {@link RepaymentPaymentModesFragment}. */
  void inject(RepaymentPaymentModesFragment fragment);
}
