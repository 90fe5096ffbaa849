/*
 * Declares the one call a component uses to inject a VideoKycAcknowledgementFragment instance.
 */
package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.VideoKycAcknowledgementFragment;

public interface VideoKycAcknowledgementFragmentInjector {
  void injectFragment(VideoKycAcknowledgementFragment fragment);
}
