package app.ui.hilt;

/**
 * Injects ReferEarnFragment; the fragment component implements it.
 */
public interface ReferEarnFragmentInjector {
  void inject(ReferEarnFragment fragment);
}
