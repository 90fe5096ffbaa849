package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.LimitEnhanceFragment;

/**
 * Injects LimitEnhanceFragment; the fragment component implements it.
 */
public interface LimitEnhanceFragmentInjector {
  void inject(LimitEnhanceFragment fragment);
}
