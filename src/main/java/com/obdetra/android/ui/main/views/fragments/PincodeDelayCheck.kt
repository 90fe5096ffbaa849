/*
 * Runs after typing pauses and calls onPincodeComplete only when the pincode text is exactly six
 * characters long.
 */
package com.obdetra.android.ui.main.views.fragments

import app.databinding.ResidenceBinding

class PincodeDelayCheck(
    private val binding: ResidenceBinding,
    private val fragment: AddressFragment
) : Runnable {
    override fun run() {
        if (binding.pincodeInput.text!!.length > 0 && binding.pincodeInput.text!!.length == 6) {
            fragment.onPincodeComplete(binding.pincodeInput.text.toString())
        }
    }
}
