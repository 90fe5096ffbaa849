/*
 * Validates the offline Aadhaar form in a fixed order and asks the callback for an Aadhaar OTP
 * only when every check passes. The first failing check shows its error and stops, so a tap shows
 * one error at most.
 */
package app.adapters

import com.obdetra.android.R
import app.databinding.KycOfflineAadharBinding
import app.util.ViewUtils

/**
 * Action for submitting Aadhaar form data.
 */
class AadhaarSubmitAction(
    private val binding: KycOfflineAadharBinding,
    private val adapter: KycStepAdapter
) : () -> Unit {

    fun submitAadhaarForm() {
        ViewUtils.hide(binding.cbTerms.tvErrorTnc)
        if (binding.etNumber.text?.toString()?.length == 0) {
            binding.inputLayoutNumber.error = binding.inputLayoutNumber.context.getString(R.string.error_aadhaar_no)
            binding.inputLayoutNumber.isErrorEnabled = true
        } else if (binding.etNumber.text?.toString()?.length != 12) {
            binding.inputLayoutNumber.error = binding.inputLayoutNumber.context.getString(R.string.error_valid_aadhaar_no)
            binding.inputLayoutNumber.isErrorEnabled = true
        } else if (binding.etName.text?.toString()?.length == 0) {
            binding.inputLayoutName.error = binding.inputLayoutNumber.context.getString(R.string.error_security_code)
            binding.inputLayoutName.isErrorEnabled = true
        } else if (!binding.cbTerms.cbTerms.isChecked) {
            binding.cbTerms.tvErrorTnc.text = binding.cbTerms.cbTerms.context.getString(R.string.error_login_tnc)
            ViewUtils.show(binding.cbTerms.tvErrorTnc)
        } else {
            adapter.lastStepIndex = 0
            // The false flag marks a first request, while OtpResendAction passes true with null
            // number and code.
            adapter.getCallback().requestAadhaarOtp(false, binding.etNumber.text.toString(), binding.etName.text.toString())
        }
    }

    override fun invoke() {
        submitAadhaarForm()
    }
}
