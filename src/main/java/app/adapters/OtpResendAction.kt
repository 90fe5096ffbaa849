/*
 * Restarts the OTP flow: drops the adapter's timer reference, clears the loading flag, shows the
 * timer text in place of the resend link, and requests a new OTP.
 */
package app.adapters

import app.databinding.KycOfflineAadharOtpBinding
import app.util.ViewUtils

/**
 * Action for resending OTP.
 */
class OtpResendAction(
    private val adapter: KycStepAdapter,
    private val binding: KycOfflineAadharOtpBinding
) : () -> Unit {

    fun resendOtp() {
        adapter.aadharTimer = null
        adapter.setOtpLoadingFlagValue(false)
        ViewUtils.show(binding.tvResendOtpTimer)
        ViewUtils.makeInvisible(binding.tvResendOtp)
        adapter.getCallback().requestAadhaarOtp(true, null, null)
    }

    override fun invoke() {
        resendOtp()
    }
}
