/*
 * On resend, clears the stored timer and verifying flag, shows the countdown text in place of the
 * resend link and asks the callback for a new OTP to the stored mobile number.
 */
package app.adapters

import app.databinding.KycVerifyNewNumberOtpBinding
import app.util.makeInvisible
import app.util.show

internal class ResendOtpAction(private val adapter: KycStepAdapter, private val binding: KycVerifyNewNumberOtpBinding) : () -> Unit {
    override fun invoke() {
        adapter.setOtpTimerValue(null)
        adapter.setOtpVerifyingFlag(false)
        binding.tvResendOtpTimer.show()
        binding.tvResendOtp.makeInvisible()
        adapter.callback.requestOtp(enable = true, mobile = adapter.mobileNumberValue)
    }
}
