package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.CheckoutPaymentModeFragment;

/**
 * An injector for {@link CheckoutPaymentModeFragment}. Access this via {@link
 * FragmentComponentManager}.
 */
public interface CheckoutPaymentModeInjector {

  /** Injects the dependencies for the given {@link CheckoutPaymentModeFragment}. */
  void inject(CheckoutPaymentModeFragment fragment);
}
