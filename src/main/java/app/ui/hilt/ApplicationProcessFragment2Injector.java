package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.ApplicationProcessFragment2;

/**
 * An injector for {@link ApplicationProcessFragment2}. Access this via {@link
 * FragmentComponentManager}.
 */
public interface ApplicationProcessFragment2Injector {

  /** Injects the dependencies for the given {@link ApplicationProcessFragment2}. */
  void inject(ApplicationProcessFragment2 fragment);
}
