package com.obdetra.android.fragment;

/** The state callback of {@link ESNpsSuggestionsBottomSheetFragment}'s sheet: hidden dismisses it. */
class SuggestionsSheetCallback extends HiddenSheetCallback {

    SuggestionsSheetCallback(ESNpsSuggestionsBottomSheetFragment sheet) {
        super(sheet);
    }
}
