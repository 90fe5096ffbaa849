package app.ack;

/**
 * Injects FullScreenPopUpDialog; the fragment component implements it.
 */
public interface FullScreenPopUpDialogInjector {
    void inject(FullScreenPopUpDialog fragment);
}
