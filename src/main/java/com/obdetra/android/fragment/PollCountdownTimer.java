package com.obdetra.android.fragment;

import android.os.CountDownTimer;

/** The dashboard's poll: when the countdown ends, the dashboard is loaded again. */
class PollCountdownTimer extends CountDownTimer {

    private final ESDashBoardFragment fragment;

    PollCountdownTimer(ESDashBoardFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (fragment.isAdded()) {
            fragment.fetchDashboard();
        }
    }
}
