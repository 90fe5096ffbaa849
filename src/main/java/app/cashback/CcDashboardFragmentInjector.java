package app.cashback;

/**
 * HiltCcDashboardFragment.injectOnce calls this once per fragment instance.
 */
public interface CcDashboardFragmentInjector {

    void inject(CcDashboardFragment ccDashboardFragment);
}
