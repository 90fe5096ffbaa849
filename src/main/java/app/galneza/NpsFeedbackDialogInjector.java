/*
 * Declares how the generated component injects an NpsFeedbackDialog's members.
 */
package app.galneza;

public interface NpsFeedbackDialogInjector {
    void inject(NpsFeedbackDialog dialog);
}
