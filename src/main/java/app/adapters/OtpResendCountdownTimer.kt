/*
 * Counts down 90 seconds in 1-second ticks and writes the remaining seconds into the timer text.
 * When it finishes, it hides the timer and shows the resend link that OtpResendAction handles.
 */
package app.adapters

import android.os.CountDownTimer
import com.obdetra.android.R
import app.databinding.KycOfflineAadharOtpBinding
import app.util.ViewUtils

/**
 * Countdown timer for OTP resend for offline Aadhaar KYC.
 */
class OtpResendCountdownTimer(
    private val binding: KycOfflineAadharOtpBinding,
    private val holder: KycStepAdapter.OfflineAadharOtpHolder
) : CountDownTimer(90000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 89,500 ms left is shown as 89.
        binding.tvResendOtpTimer.text = java.lang.String.format(
            holder.binding.root.context.getString(R.string.otp_timer_text),
            millisUntilFinished / 1000
        )
    }

    override fun onFinish() {
        ViewUtils.makeInvisible(binding.tvResendOtpTimer)
        ViewUtils.show(binding.tvResendOtp)
    }
}
