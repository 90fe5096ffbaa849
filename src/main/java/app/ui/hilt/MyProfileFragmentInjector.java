package app.ui.hilt;

/**
 * An injector for {@link MyProfileFragment}. Access this via {@link FragmentComponentManager}.
 */
public interface MyProfileFragmentInjector {

  /** Injects the dependencies for the given {@link MyProfileFragment}. */
  void inject(MyProfileFragment fragment);
}
