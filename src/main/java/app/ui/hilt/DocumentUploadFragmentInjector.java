/*
 * Declares the one call a component uses to inject a DocumentUploadFragment.
 */
package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment;

public interface DocumentUploadFragmentInjector {
  void injectFragment(DocumentUploadFragment fragment);
}
