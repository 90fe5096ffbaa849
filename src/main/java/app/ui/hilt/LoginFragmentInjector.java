/*
 * Declares the one call a component uses to inject a LoginFragment.
 */
package app.ui.hilt;

public interface LoginFragmentInjector {
  void injectFragment(LoginFragment fragment);
}
