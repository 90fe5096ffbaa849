package com.obdetra.android.fragment;

import android.os.CountDownTimer;

import java.util.Locale;

/** Counts down the time left to approve a UPI payment, shown as mm:ss on the timer screen. */
class PaymentCountDownTimer extends CountDownTimer {

    private final ESRepaymentUPITimerFragment fragment;

    PaymentCountDownTimer(ESRepaymentUPITimerFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        show(millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        show(0);
    }

    private void show(long seconds) {
        if (fragment.mTextViewTimer != null) {
            fragment.mTextViewTimer.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
