package com.obdetra.android.fragment;

/** The state callback of {@link ESNoInternetBottomSheetFragment}'s sheet: hidden dismisses it. */
class NoInternetSheetCallback extends HiddenSheetCallback {

    NoInternetSheetCallback(ESNoInternetBottomSheetFragment sheet) {
        super(sheet);
    }
}
