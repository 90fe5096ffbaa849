/*
 * Turns the OTP sheet's resend button into an mm:ss countdown: construction disables the button
 * and keeps its label, each tick rewrites the label, and the finish puts the label back and
 * enables the button.
 */
package com.obdetra.android.fragment;

import android.os.CountDownTimer;

import java.util.Locale;

/** Holds the resend button back while the code just sent is valid, counting the seconds down. */
class ResendCountDownTimer extends CountDownTimer {

    private final ESOTPBottomSheetFragment fragment;
    private final CharSequence resendText;

    ResendCountDownTimer(ESOTPBottomSheetFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        // The label is read here, before any tick overwrites it; the button is disabled at
        // construction, even before start() is called.
        this.resendText = fragment.mButtonResendOtp.getText();
        fragment.mButtonResendOtp.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        // For example, 90500 ms left gives 90 s, shown as 01:30; the English locale keeps the
        // digits ASCII.
        fragment.mButtonResendOtp.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        fragment.mButtonResendOtp.setText(resendText);
        fragment.mButtonResendOtp.setEnabled(true);
    }
}
