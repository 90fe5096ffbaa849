package com.obdetra.android.fragment;

import android.os.CountDownTimer;
import android.view.View;

import com.obdetra.android.R;

/**
 * The mobile-verify screen's resend countdown: the OTP message shows the seconds left, and at the
 * end it is hidden and the resend row comes back.
 */
class ResendOtpTimer extends CountDownTimer {

    private final ESMobileVerifyManualFragment fragment;

    ResendOtpTimer(ESMobileVerifyManualFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.mTextViewOTPMessage != null) {
            fragment.mTextViewOTPMessage.setText(String.format(
                    fragment.mTextViewOTPMessage.getContext().getString(R.string.otp_timer_text), millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (fragment.mTextViewOTPMessage != null) {
            fragment.mTextViewOTPMessage.setVisibility(View.INVISIBLE);
            fragment.mRelLayResendOTP.setVisibility(View.VISIBLE);
        }
    }
}
