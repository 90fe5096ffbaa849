package com.obdetra.android.fragment;

/** The state callback of {@link ESIntroBottomSheetFragment}'s sheet: hidden dismisses it. */
class IntroBottomSheetCallback extends HiddenSheetCallback {

    IntroBottomSheetCallback(ESIntroBottomSheetFragment sheet) {
        super(sheet);
    }
}
