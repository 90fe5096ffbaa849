package app.galneza;

/**
 * The generated component is cast to this to inject an NpsFeedbackDialog2.
 */
public interface NpsFeedbackDialog2Injector {
    void inject(NpsFeedbackDialog2 dialog);
}
