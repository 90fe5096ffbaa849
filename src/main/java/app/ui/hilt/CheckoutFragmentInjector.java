package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.CheckoutFragment;

/**
 * Injects CheckoutFragment; the fragment component implements it.
 */
public interface CheckoutFragmentInjector {
  void inject(CheckoutFragment fragment);
}
