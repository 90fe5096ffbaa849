package com.obdetra.android.fragment;

/** OTP box four: a digit moves on to box five. */
class FourTextWatcher extends OtpBoxWatcher {

    FourTextWatcher(ESOTPBottomSheetFragment fragment) {
        super(fragment, fragment.mEditTextFive);
    }
}
