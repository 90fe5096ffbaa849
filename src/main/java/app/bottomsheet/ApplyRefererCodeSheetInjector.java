package app.bottomsheet;

/**
 * Injects ApplyRefererCodeSheet; the fragment component implements it.
 */
public interface ApplyRefererCodeSheetInjector {
    void inject(ApplyRefererCodeSheet fragment);
}
