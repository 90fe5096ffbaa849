package com.obdetra.android.fragment;

/** The state callback of {@link ESSurrogatePopUpBottomSheetFragment}'s sheet: hidden dismisses it. */
class ESBottomSheetCallback extends HiddenSheetCallback {

    ESBottomSheetCallback(ESSurrogatePopUpBottomSheetFragment sheet) {
        super(sheet);
    }
}
