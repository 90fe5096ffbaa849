package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.LimitEnhanceConsentFragment;

/**
 * Injects LimitEnhanceConsentFragment; the fragment component implements it.
 */
public interface LimitEnhanceConsentFragmentInjector {
  void inject(LimitEnhanceConsentFragment fragment);
}
