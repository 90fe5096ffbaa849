package app.ui.hilt;

/**
 * Injects ReferEarnFragment2; the fragment component implements it.
 */
public interface ReferEarnFragment2Injector {
  void inject(ReferEarnFragment2 fragment);
}
