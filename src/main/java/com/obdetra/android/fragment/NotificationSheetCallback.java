package com.obdetra.android.fragment;

/** The state callback of {@link ESOverlayFragment}'s sheet: hidden dismisses it. */
class NotificationSheetCallback extends HiddenSheetCallback {

    NotificationSheetCallback(ESOverlayFragment sheet) {
        super(sheet);
    }
}
