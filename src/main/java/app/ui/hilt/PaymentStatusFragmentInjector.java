package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.PaymentStatusFragment;

/**
 * Injects PaymentStatusFragment; the fragment component implements it.
 */
public interface PaymentStatusFragmentInjector {
  void injectFragment(PaymentStatusFragment fragment);
}
