/*
 * Declares the one call a component uses to inject a StepFragment.
 */
package app.ui.hilt;

public interface StepFragmentInjector {
  void injectFragment(StepFragment fragment);
}
