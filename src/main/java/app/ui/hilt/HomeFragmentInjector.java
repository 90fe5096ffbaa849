package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.ApplicationProcessFragment;

/**
 * An injector for {@link ApplicationProcessFragment}. Access this via {@link
 * FragmentComponentManager}.
 */
public interface HomeFragmentInjector {

  /** Injects the dependencies for the given {@link ApplicationProcessFragment}. */
  void inject(ApplicationProcessFragment fragment);
}
