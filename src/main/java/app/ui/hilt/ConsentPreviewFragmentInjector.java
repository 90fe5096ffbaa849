package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.ConsentPreviewFragment;

/**
 * Injects ConsentPreviewFragment; the fragment component implements it.
 */
public interface ConsentPreviewFragmentInjector {
  void inject(ConsentPreviewFragment fragment);
}
