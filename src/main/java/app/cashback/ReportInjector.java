package app.cashback;

public interface ReportInjector {
    /**
     * Injects members into a FragmentComponentJ through one call.
     */
    void inject(FragmentComponentJ fragmentComponentJ);
}
