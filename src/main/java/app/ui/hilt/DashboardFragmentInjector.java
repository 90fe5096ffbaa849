package app.ui.hilt;

/**
 * Injects DashboardFragment; the fragment component implements it.
 */
public interface DashboardFragmentInjector {
  void inject(DashboardFragment fragment);
}
