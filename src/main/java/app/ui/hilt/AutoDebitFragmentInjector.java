package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.AutoDebitFragment;

/**
 * Injects AutoDebitFragment; the fragment component implements it.
 */
public interface AutoDebitFragmentInjector {
  void inject(AutoDebitFragment fragment);
}
