package app.ui.hilt;

/**
 * Injects SocialLoginFragment; the fragment component implements it.
 */
public interface SocialLoginFragmentInjector {
  void inject(SocialLoginFragment fragment);
}
