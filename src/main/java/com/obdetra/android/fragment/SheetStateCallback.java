package com.obdetra.android.fragment;

/** The state callback of {@link ESOTPBottomSheetFragment}'s sheet: hidden dismisses it. */
class SheetStateCallback extends HiddenSheetCallback {

    SheetStateCallback(ESOTPBottomSheetFragment sheet) {
        super(sheet);
    }
}
