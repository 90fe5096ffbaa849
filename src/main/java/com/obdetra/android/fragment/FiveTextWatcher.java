package com.obdetra.android.fragment;

/** OTP box five: a digit moves on to box six. */
class FiveTextWatcher extends OtpBoxWatcher {

    FiveTextWatcher(ESOTPBottomSheetFragment fragment) {
        super(fragment, fragment.mEditTextSix);
    }
}
