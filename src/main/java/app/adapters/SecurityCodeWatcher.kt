/*
 * Mirrors AadhaarNumberWatcher for the security code. Every edit removes the offline Aadhaar OTP
 * step and both mobile verification steps, then lets the holder refresh its security-code state.
 */
package app.adapters

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher for security code input.
 */
class SecurityCodeWatcher(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.OfflineAadharHolder
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.removeOfflineAadharOtpStep()
        adapter.removeVerifyMobileStep()
        adapter.removeVerifyNewMobileOtpStep()
        holder.updateSecurityCodeState()
    }

    override fun afterTextChanged(s: Editable?) {}
}
