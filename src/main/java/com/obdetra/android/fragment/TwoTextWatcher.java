package com.obdetra.android.fragment;

/** OTP box two: a digit moves on to box three. */
class TwoTextWatcher extends OtpBoxWatcher {

    TwoTextWatcher(ESOTPBottomSheetFragment fragment) {
        super(fragment, fragment.mEditTextThree);
    }
}
