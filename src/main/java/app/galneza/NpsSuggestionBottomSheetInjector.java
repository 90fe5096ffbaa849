/*
 * Declares how the generated component injects an NpsSuggestionBottomSheet's members.
 */
package app.galneza;

public interface NpsSuggestionBottomSheetInjector {
    void inject(NpsSuggestionBottomSheet sheet);
}
