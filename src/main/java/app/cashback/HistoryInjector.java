package app.cashback;

public interface HistoryInjector {
    /**
     * Injects members into a PastStatementFragment through one call.
     */
    void inject(PastStatementFragment pastStatementFragment);
}
