/*
 * A countdown timer that reports the elapsed share of its run to the profile screen as a
 * percentage on each tick, then sets it to full when the run ends.
 */
package com.obdetra.android.activity;

import android.os.CountDownTimer;

/** Fills the profile screen's bottom progress bar over the timer's run (0 to 100). */
class ProfileCountDownTimer extends CountDownTimer {

    private final ESProfileActivity activity;
    private final long total;

    ProfileCountDownTimer(ESProfileActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.total = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With total 5000 and 2000 left, (3000 * 100) / 5000 gives 60; multiplying before dividing
        // keeps the integer result exact. Total must be above zero.
        activity.setProgressValue((int) ((total - millisUntilFinished) * 100 / total));
    }

    @Override
    public void onFinish() {
        // The last tick can come before the run is fully spent, so the end sets 100 itself.
        activity.setProgressValue(100);
    }
}
