package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.SearchFragment;

/**
 * An injector for {@link SearchFragment}. Access this via {@link FragmentComponentManager}.
 */
public interface SearchFragmentInjector {

  /** Injects the dependencies for the given {@link SearchFragment}. */
  void inject(SearchFragment fragment);
}
