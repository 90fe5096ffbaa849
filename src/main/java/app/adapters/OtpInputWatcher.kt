/*
 * On each OTP edit, clears the adapter's stored error code and message and hides the error text.
 * It then sets the end icon to enabled and checkable, or to disabled and not checkable, depending
 * on the OTP length.
 */
package app.adapters

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import app.databinding.KycOfflineAadharOtpBinding
import app.util.ViewUtils

/**
 * TextWatcher for OTP input in offline Aadhaar KYC; enables the end icon once at least six characters are entered.
 */
class OtpInputWatcher(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.OfflineAadharOtpHolder,
    private val binding: KycOfflineAadharOtpBinding,
    private val enabledIcon: Drawable,
    private val disabledIcon: Drawable
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.setErrorCodeValue(0)
        adapter.setErrorMessageValue(null)
        ViewUtils.hide(holder.binding.tvError)
        // Reads the field's current text rather than s. For example, 5 characters keeps the icon
        // disabled, while 6 or more enable it.
        if (binding.otpInput.text.toString().length >= 6) {
            binding.otpLayout.endIconDrawable = enabledIcon
            binding.otpLayout.isEndIconCheckable = true
        } else {
            binding.otpLayout.endIconDrawable = disabledIcon
            binding.otpLayout.isEndIconCheckable = false
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
