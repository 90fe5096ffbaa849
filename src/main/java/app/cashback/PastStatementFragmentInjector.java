package app.cashback;

public interface PastStatementFragmentInjector {
    /**
     * Injects members into a PastStatementFragment through one call.
     */
    void inject(PastStatementFragment pastStatementFragment);
}
