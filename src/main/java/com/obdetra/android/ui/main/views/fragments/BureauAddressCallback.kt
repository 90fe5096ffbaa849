/*
 * Copies an address picked in the bureau address dialog into the fragment's five address inputs,
 * but only when the view model has a question whose id converts to 9.
 */
package com.obdetra.android.ui.main.views.fragments

import app.galneza.BureauAddressDialog

class BureauAddressCallback(
    private val fragment: AddressFragment
) : BureauAddressDialog.AddressSelectedListener {
    override fun onAddressSelected(bureauAddress: HashMap<String, String>) {
        val questions = fragment.getViewModel().questions
        val size = questions.size
        var i = 0
        while (i < size) {
            val questionId = questions[i].questionId
            // Every question is scanned. Each match fills the same inputs again and sets that
            // question's localAns to TRUE. Questions that don't match are left unchanged.
            if (questionId != null && questionId.toInt() == 9) {
                val binding = fragment.getBinding()
                binding.streetInput.setText(bureauAddress["gps_street"])
                binding.houseNumberInput.setText(bureauAddress["gps_houseno"])
                binding.landmarkInput.setText(bureauAddress["landmark"])
                binding.pincodeInput.setText(bureauAddress["gps_pincode"])
                binding.cityInput.setText(bureauAddress["gps_city"])
                questions[i].localAns = java.lang.Boolean.TRUE
            }
            i++
        }
    }
}
