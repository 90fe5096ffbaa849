package com.obdetra.android.fragment;

/** The state callback of {@link ESSetUpSmartRepayBottomSheetFragment}'s sheet: hidden dismisses it. */
class SmartRepaySheetStateCallback extends HiddenSheetCallback {

    SmartRepaySheetStateCallback(ESSetUpSmartRepayBottomSheetFragment sheet) {
        super(sheet);
    }
}
