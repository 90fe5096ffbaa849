package app.obnenia;

/**
 * Injects CoinsVoucherHistoryFragment; the fragment component implements it.
 */
public interface CoinsVoucherHistoryFragmentInjector {
    void inject(CoinsVoucherHistoryFragment fragment);
}
