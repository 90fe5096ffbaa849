package app.obnenia;

/**
 * Injects ObneNiaFragment; the fragment component implements it.
 */
public interface ObneNiaFragmentInjector {
    void inject(ObneNiaFragment fragment);
}
