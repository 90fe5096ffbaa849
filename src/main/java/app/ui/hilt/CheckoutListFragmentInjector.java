package app.ui.hilt;

/**
 * An injector for {@link CheckoutListFragment}. Access this via {@link FragmentComponentManager}.
 */
public interface CheckoutListFragmentInjector {

  /** Injects the dependencies for the given {@link CheckoutListFragment}. */
  void inject(CheckoutListFragment fragment);
}
