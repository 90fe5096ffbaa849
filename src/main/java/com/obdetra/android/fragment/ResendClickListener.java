package com.obdetra.android.fragment;

import android.view.View;

/** Resend on the OTP sheet asks for a new code. */
class ResendClickListener implements View.OnClickListener {

    private final ESOTPBottomSheetFragment fragment;

    ResendClickListener(ESOTPBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestOtp(false, true, fragment.otpType);
    }
}
