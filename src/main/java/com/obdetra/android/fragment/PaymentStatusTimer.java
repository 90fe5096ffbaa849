package com.obdetra.android.fragment;

import android.os.CountDownTimer;

/** After an e-mandate is set up, waits for the server to record it, then asks for the NACH status. */
class PaymentStatusTimer extends CountDownTimer {

    private final ESSetUpAutoPaymentFragment fragment;

    PaymentStatusTimer(ESSetUpAutoPaymentFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (fragment.isAdded()) {
            fragment.checkNachStatus();
        }
    }
}
