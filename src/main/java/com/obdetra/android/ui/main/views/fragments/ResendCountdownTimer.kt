package com.obdetra.android.ui.main.views.fragments

import android.os.CountDownTimer

/**
 * Countdown timer used on the KYC journey screen.
 *
 * Ticks every second and publishes the remaining seconds, checks the transaction status
 * at a configurable interval, and sets the terms flag when the countdown completes.
 *
 * @param durationMs total countdown duration in milliseconds
 * @param fragment reference to the host [KycJourneyFragment]
 * @param txStatusCheckIntervalSec interval in seconds for polling transaction status
 */
class ResendCountdownTimer(
    durationMs: Long,
    private val fragment: KycJourneyFragment,
    private val txStatusCheckIntervalSec: Int,
) : CountDownTimer(durationMs, 1_000) {

    /**
     * Publishes the remaining time as "<seconds> Second" in [KycJourneyViewModel.otpText].
     * Whenever the remaining seconds are a multiple of [txStatusCheckIntervalSec], calls
     * [KycJourneyViewModel.checkTransactionStatus].
     *
     * @param millisUntilFinished remaining time in milliseconds
     */
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so a tick at 29,400 ms shows "29 Second".
        val secondsLeft = millisUntilFinished / 1000
        fragment.viewModel.otpText.postValue(secondsLeft.toString() + " Second")

        // With an interval of 10, the status is polled at 30, 20, 10 and so on. The interval must
        // be nonzero, since Int % 0 throws.
        if (secondsLeft.toInt() % txStatusCheckIntervalSec == 0) {
            fragment.viewModel.checkTransactionStatus()
        }
    }

    /** Sets terms accepted to true when the countdown completes. */
    override fun onFinish() {
        // Runs once the full duration has elapsed.
        fragment.viewModel.termsAccepted.postValue(true)
    }
}
