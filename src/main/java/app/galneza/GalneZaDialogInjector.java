package app.galneza;

/**
 * The generated component is cast to this to inject an GalneZaDialog.
 */
public interface GalneZaDialogInjector {
    void inject(GalneZaDialog dialog);
}
