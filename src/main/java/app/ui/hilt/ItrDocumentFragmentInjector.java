package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.ItrDocumentFragment;

/**
 * Injects ItrDocumentFragment; the fragment component implements it.
 */
public interface ItrDocumentFragmentInjector {
  void inject(ItrDocumentFragment fragment);
}
