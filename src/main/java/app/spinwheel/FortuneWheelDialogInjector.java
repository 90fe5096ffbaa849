package app.spinwheel;

/**
 * Injects FortuneWheelDialog; the fragment component implements it.
 */
public interface FortuneWheelDialogInjector {
    void inject(FortuneWheelDialog fragment);
}
