package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.CashLoanStatusFragment;

/**
 * Injects CashLoanStatusFragment; the fragment component implements it.
 */
public interface CashLoanStatusFragmentInjector {
  void inject(CashLoanStatusFragment fragment);
}
