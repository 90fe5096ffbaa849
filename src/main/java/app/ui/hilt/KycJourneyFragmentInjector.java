package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.KycJourneyFragment;

/**
 * An injector for {@link KycJourneyFragment}. Access this via {@link FragmentComponentManager}.
 */
public interface KycJourneyFragmentInjector {

  /** Injects the dependencies for the given {@link KycJourneyFragment}. */
  void inject(KycJourneyFragment fragment);
}
