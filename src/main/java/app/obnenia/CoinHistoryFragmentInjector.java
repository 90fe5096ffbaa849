package app.obnenia;

/**
 * Injects CoinHistoryFragment; the fragment component implements it.
 */
public interface CoinHistoryFragmentInjector {
    void inject(CoinHistoryFragment fragment);
}
