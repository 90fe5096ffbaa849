package app.cashback;

public interface ReportInjector {
    /**
     * Injects members into a ReportComponent through one call.
     */
    void inject(ReportComponent reportComponent);
}
