/*
 * Declares how the generated component injects a ReferEarnBottomSheet's members.
 */
package app.galneza;

public interface ReferEarnBottomSheetInjector {
    void inject(ReferEarnBottomSheet sheet);
}
