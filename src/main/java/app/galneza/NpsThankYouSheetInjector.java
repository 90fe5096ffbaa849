package app.galneza;

/**
 * The generated component is cast to this to inject an NpsThankYouSheet.
 */
public interface NpsThankYouSheetInjector {
    void inject(NpsThankYouSheet dialog);
}
