package com.obdetra.android.fragment;

/** OTP box three: a digit moves on to box four. */
class ThreeTextWatcher extends OtpBoxWatcher {

    ThreeTextWatcher(ESOTPBottomSheetFragment fragment) {
        super(fragment, fragment.mEditTextFour);
    }
}
