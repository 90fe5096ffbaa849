package com.obdetra.android.fragment;

import android.os.CountDownTimer;

/**
 * Countdown after the surrogate approval: when it ends, the approval counts as shown
 * ("key_is_shown"), so it runs once, and the dashboard loads again with the sanctioned amount.
 */
class SanctionCountdownTimer extends CountDownTimer {

    private final ESDashBoardFragment fragment;
    private final String sanctionAmount;

    SanctionCountdownTimer(ESDashBoardFragment fragment, long millisInFuture, long countDownInterval, String sanctionAmount) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.sanctionAmount = sanctionAmount;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (fragment.isAdded() && sanctionAmount != null) {
            fragment.preferenceStore.putBoolean("key_is_shown", true);
            fragment.fetchDashboard();
        }
    }
}
