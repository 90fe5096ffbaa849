/*
 * Reacts to each edit of the OTP field by dropping any stored OTP value, hiding the verify error
 * and switching the end icon between the valid and invalid drawables.
 */
package app.adapters

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import app.databinding.KycVerifyNewNumberOtpBinding
import app.util.hide

internal class OtpVerifyWatcher(private val adapter: KycStepAdapter, private val binding: KycVerifyNewNumberOtpBinding, private val validDrawable: Drawable?, private val invalidDrawable: Drawable?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.setOtpValue(null)
        binding.tvVerifyOtpError.hide()
        // Only exactly 6 characters show the valid icon and make it checkable; 5 or 7 characters
        // both give the invalid icon and turn checking off.
        if (binding.otpInput.text.toString().count() == 6) {
            binding.otpLayout.endIconDrawable = validDrawable
            binding.otpLayout.isEndIconCheckable = true
        } else {
            binding.otpLayout.endIconDrawable = invalidDrawable
            binding.otpLayout.isEndIconCheckable = false
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
