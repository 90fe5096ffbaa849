package app.obnenia;

/**
 * Injects EngagementDashboardFragment; the fragment component implements it.
 */
public interface EngagementDashboardFragmentInjector {
    void inject(EngagementDashboardFragment fragment);
}
