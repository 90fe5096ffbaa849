package app.cashback;

public interface ExportInjector {
    /**
     * Injects members into a CashbackFragment through one call.
     */
    void inject(CashbackFragment cashbackFragment);
}
