/*
 * Declares how the generated component injects a ConfirmationBottomSheet's members.
 */
package app.galneza;

public interface ConfirmationBottomSheetInjector {
    void inject(ConfirmationBottomSheet sheet);
}
