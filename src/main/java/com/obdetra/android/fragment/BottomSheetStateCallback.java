package com.obdetra.android.fragment;

/** The state callback of {@link ESActiveLoanBottomSheetFragment}'s sheet: hidden dismisses it. */
class BottomSheetStateCallback extends HiddenSheetCallback {

    BottomSheetStateCallback(ESActiveLoanBottomSheetFragment sheet) {
        super(sheet);
    }
}
