package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.AutoDebitDocumentFragment;

/**
 * Injects AutoDebitDocumentFragment; the fragment component implements it.
 */
public interface AutoDebitDocumentFragmentInjector {
  void inject(AutoDebitDocumentFragment fragment);
}
