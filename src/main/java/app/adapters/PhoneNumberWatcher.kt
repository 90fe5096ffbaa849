/*
 * On each phone number edit, removes the new-mobile OTP step, clears the selected doc id and hides
 * the send-OTP error. It then sets the end icon's drawable and checkability from the number's
 * length.
 */
package app.adapters

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import app.databinding.KycMobileNumBinding
import app.util.ViewUtils

/**
 * Watches phone number input and enables the end icon once ten digits are entered.
 */
class PhoneNumberWatcher(
    private val adapter: KycStepAdapter,
    private val binding: KycMobileNumBinding,
    private val enabledIcon: Drawable,
    private val disabledIcon: Drawable
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.removeVerifyNewMobileOtpStep()
        adapter.setSelectedDocIdValue(null)
        ViewUtils.hide(binding.tvSendOtpError)
        // Exactly 10 characters enables the icon, while 9 or 11 leave it disabled, unlike the
        // at-least-six rule in OtpInputWatcher.
        if (binding.inputField.text.toString().length == 10) {
            binding.inputLayout.endIconDrawable = enabledIcon
            binding.inputLayout.isEndIconCheckable = true
        } else {
            binding.inputLayout.endIconDrawable = disabledIcon
            binding.inputLayout.isEndIconCheckable = false
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
