package com.obdetra.android.fragment;

/** OTP box one: a digit moves on to box two. */
class OneTextWatcher extends OtpBoxWatcher {

    OneTextWatcher(ESOTPBottomSheetFragment fragment) {
        super(fragment, fragment.mEditTextTwo);
    }
}
