package app.cashback;

/**
 * HiltFragmentQ.injectOnce calls this once per fragment instance.
 */
public interface FragmentInjectorQ {

    void inject(CcDashboardFragment ccDashboardFragment);
}
