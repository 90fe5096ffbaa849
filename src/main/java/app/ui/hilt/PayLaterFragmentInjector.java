package app.ui.hilt;

/**
 * An injector for {@link PayLaterFragment}. Access this via {@link
 * FragmentComponentManager}.
 */
public interface PayLaterFragmentInjector {

  /** Injects the dependencies for the given {@link PayLaterFragment}. */
  void inject(PayLaterFragment fragment);
}
