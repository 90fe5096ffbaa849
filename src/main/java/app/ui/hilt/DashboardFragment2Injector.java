/*
 * Declares the one call a component uses to inject a DashboardFragment2.
 */
package app.ui.hilt;

public interface DashboardFragment2Injector {
  void injectFragment(DashboardFragment2 fragment);
}
