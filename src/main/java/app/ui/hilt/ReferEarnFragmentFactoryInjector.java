package app.ui.hilt;

/**
 * Injects ReferEarnFragmentFactory; the fragment component implements it.
 */
public interface ReferEarnFragmentFactoryInjector {
  void inject(ReferEarnFragmentFactory fragment);
}
