package app.obnenia;

/**
 * Injects HistoryFragment; the fragment component implements it.
 */
public interface HistoryFragmentInjector {
    void inject(HistoryFragment fragment);
}
