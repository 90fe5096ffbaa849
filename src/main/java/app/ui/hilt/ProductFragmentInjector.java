package app.ui.hilt;

import com.obdetra.android.ui.main.views.fragments.ProductFragment;

/**
 * An injector for {@link ProductFragment}. Access this via {@link
 * FragmentComponentManager}.
 */
public interface ProductFragmentInjector {

  /** Injects the dependencies for the given {@link ProductFragment}. */
  void inject(ProductFragment fragment);
}
