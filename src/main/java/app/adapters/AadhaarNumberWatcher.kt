/*
 * Keeps later KYC steps in step with the Aadhaar number: every edit removes the offline Aadhaar
 * OTP step and both mobile verification steps, then lets the holder refresh its Aadhaar state.
 */
package app.adapters

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher for Aadhaar number input.
 */
class AadhaarNumberWatcher(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.OfflineAadharHolder
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Runs on every keystroke, including deletions.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.removeOfflineAadharOtpStep()
        adapter.removeVerifyMobileStep()
        adapter.removeVerifyNewMobileOtpStep()
        holder.updateAadhaarState()
    }

    override fun afterTextChanged(s: Editable?) {}
}
