package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.LoanConfirmationFragment;

/**
 * An injector for {@link LoanConfirmationFragment}. Access this via {@link
 * FragmentComponentManager}.
 */
public interface LoanConfirmationFragmentInjector {

  /** Injects the dependencies for the given {@link LoanConfirmationFragment}. */
  void inject(LoanConfirmationFragment fragment);
}
