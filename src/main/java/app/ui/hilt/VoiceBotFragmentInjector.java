package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.VoiceBotFragment;

/**
 * An injector for {@link VoiceBotFragment}. Access this via {@link FragmentComponentManager}.
 */
public interface VoiceBotFragmentInjector {

  /** Injects the dependencies for the given {@link VoiceBotFragment}. */
  void inject(VoiceBotFragment fragment);
}
