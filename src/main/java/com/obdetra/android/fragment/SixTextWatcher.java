package com.obdetra.android.fragment;

/** OTP box six, the last one. */
class SixTextWatcher extends OtpBoxWatcher {

    SixTextWatcher(ESOTPBottomSheetFragment fragment) {
        super(fragment, null);
    }
}
