/*
 * Declares how the generated component injects an NpsRatingBottomSheet's members.
 */
package app.galneza;

public interface NpsRatingBottomSheetInjector {
    void inject(NpsRatingBottomSheet sheet);
}
