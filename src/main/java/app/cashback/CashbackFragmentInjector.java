/*
 * Inject hook for CashbackFragment; HiltCashbackFragment calls it at most once.
 */
package app.cashback;

public interface CashbackFragmentInjector {
    void inject(CashbackFragment cashbackFragment);
}
