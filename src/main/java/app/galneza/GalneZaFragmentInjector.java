package app.galneza;

/**
 * The generated component is cast to this to inject an GalneZaFragment.
 */
public interface GalneZaFragmentInjector {
    void inject(GalneZaFragment fragment);
}
