package app.cashback;

public interface HistoryInjector {
    /**
     * Injects members into a HistoryComponent through one call.
     */
    void inject(HistoryComponent historyComponent);
}
