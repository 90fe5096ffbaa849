package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.WorkEmailVerificationFragment;

/**
 * Injects WorkEmailVerificationFragment; the fragment component implements it.
 */
public interface WorkEmailVerificationFragmentInjector {
  void inject(WorkEmailVerificationFragment fragment);
}
