package app.galneza;

/**
 * Injects SalaryInputSheet; the fragment component implements it.
 */
public interface SalaryInputSheetInjector {
    void inject(SalaryInputSheet fragment);
}
