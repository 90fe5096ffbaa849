/*
 * Watches pincode edits. On each qualifying edit it resets the fragment's pincode state and
 * schedules a PincodeDelayCheck 100 ms later on the main thread.
 */
package com.obdetra.android.ui.main.views.fragments

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import app.databinding.ResidenceBinding

class PincodeTextWatcher(
    private val binding: ResidenceBinding,
    private val fragment: AddressFragment
) : TextWatcher {
    /**
     * Uses the main looper so the delayed check reads the views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Edits are acted on only while the pincode field has focus or the city field is empty.
        // Otherwise the pincode state is left as it is.
        if (binding.pincodeInput.hasFocus() || binding.cityInput.text.toString().length == 0) {
            fragment.resetPincodeState()
            // Check the pincode again once the input has settled.
            handler.removeCallbacksAndMessages(null)
            // Pending callbacks are removed first, so typing 560001 quickly runs a single check
            // 100 ms after the last keystroke instead of one check per character.
            handler.postDelayed(PincodeDelayCheck(binding, fragment), 100)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
