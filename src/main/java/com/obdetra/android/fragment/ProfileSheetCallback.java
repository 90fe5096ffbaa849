package com.obdetra.android.fragment;

/** The state callback of {@link ESOverlayProfileFragment}'s sheet: hidden dismisses it. */
class ProfileSheetCallback extends HiddenSheetCallback {

    ProfileSheetCallback(ESOverlayProfileFragment sheet) {
        super(sheet);
    }
}
