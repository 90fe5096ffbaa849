package com.obdetra.android.fragment;

/** The state callback of {@link ESNpsThanksBottomSheetFragment}'s sheet: hidden dismisses it. */
class ThanksSheetCallback extends HiddenSheetCallback {

    ThanksSheetCallback(ESNpsThanksBottomSheetFragment sheet) {
        super(sheet);
    }
}
