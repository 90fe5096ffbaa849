package app.cashback;

public interface FragmentComponentJInjector {
    /**
     * Injects members into a FragmentComponentJ through one call.
     */
    void inject(FragmentComponentJ fragmentComponentJ);
}
