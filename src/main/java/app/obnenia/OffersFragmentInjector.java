package app.obnenia;

/**
 * Injects OffersFragment; the fragment component implements it.
 */
public interface OffersFragmentInjector {
    void inject(OffersFragment fragment);
}
