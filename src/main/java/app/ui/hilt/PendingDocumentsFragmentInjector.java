package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.PendingDocumentsFragment;

/**
 * Injects PendingDocumentsFragment; the fragment component implements it.
 */
public interface PendingDocumentsFragmentInjector {
  void inject(PendingDocumentsFragment fragment);
}
