/*
 * Declares the one call a component uses to inject a RepaymentFragment.
 */
package app.ui.hilt;

public interface RepaymentFragmentInjector {
  void injectFragment(RepaymentFragment fragment);
}
