package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment2;

/**
 * Injects DocumentUploadFragment2; the fragment component implements it.
 */
public interface DocumentUploadFragment2Injector {
  void inject(DocumentUploadFragment2 fragment);
}
