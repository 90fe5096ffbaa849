package com.obdetra.android.fragment;

/** The state callback of {@link ESSetUpSmartRepayBottomSheetFragment}'s sheet: hidden dismisses it. */
class BottomSheetStateCallback2 extends HiddenSheetCallback {

    BottomSheetStateCallback2(ESSetUpSmartRepayBottomSheetFragment sheet) {
        super(sheet);
    }
}
