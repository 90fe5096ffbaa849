/*
 * Counts down 45 seconds in one-second ticks, writing the remaining seconds into the timer text,
 * then hides that text and shows the resend link.
 */
package app.adapters

import android.os.CountDownTimer
import app.databinding.KycVerifyNewNumberOtpBinding
import app.util.makeInvisible
import app.util.show
import com.obdetra.android.R

internal class ResendOtpTimer(private val binding: KycVerifyNewNumberOtpBinding) : CountDownTimer(45 * 1000L, 1000L) {
    override fun onFinish() {
        binding.tvResendOtpTimer.makeInvisible()
        binding.tvResendOtp.show()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 44,600 ms left shows as 44.
        binding.tvResendOtpTimer.text = String.format(binding.root.context.getString(R.string.otp_timer_text), millisUntilFinished / 1000)
    }
}
