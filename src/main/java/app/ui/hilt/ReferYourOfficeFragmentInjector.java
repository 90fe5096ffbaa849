package app.ui.hilt;

/**
 * Injects ReferYourOfficeFragment; the fragment component implements it.
 */
public interface ReferYourOfficeFragmentInjector {
  void inject(ReferYourOfficeFragment fragment);
}
