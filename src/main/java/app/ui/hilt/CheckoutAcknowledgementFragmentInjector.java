package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.CheckoutAcknowledgementFragment;

/**
 * Injects CheckoutAcknowledgementFragment; the fragment component implements it.
 */
public interface CheckoutAcknowledgementFragmentInjector {
  void injectFragment(CheckoutAcknowledgementFragment fragment);
}
