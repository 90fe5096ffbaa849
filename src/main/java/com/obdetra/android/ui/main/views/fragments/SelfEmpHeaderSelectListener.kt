package com.obdetra.android.ui.main.views.fragments

import app.bottomsheet.ReasonPickerDialog
import com.obdetra.android.models.SelfEmpWrapperMaster
import app.databinding.ToggleSelfEmpQuestionBinding
import app.util.hide
import app.util.show

/**
 * Listener for business header (entity type) selection.
 * Toggles visibility of the business PAN container based on whether
 * the selected header is "Proprietorship" or "Not Registered".
 */
class SelfEmpHeaderSelectListener internal constructor(
    private val binding: ToggleSelfEmpQuestionBinding,
    private val reasons: ArrayList<SelfEmpWrapperMaster>,
    private val fragment: SelfEmploymentFragment
) : ReasonPickerDialog.ReasonListener {

    override fun selectedItem(position: Int, reason: String?) {
        // Position indexes reasons directly, so it must be within the list's bounds.
        binding.inputThree.setText(reasons[position].header)
        // Case-insensitive match on the text just set: "proprietorship" or "NOT REGISTERED" hide
        // the PAN container, any other header shows it.
        if (!binding.inputThree.text.toString().equals("Proprietorship", true)
            && !binding.inputThree.text.toString().equals("Not Registered", true)
        ) {
            binding.clBusinessPanContainer.show()
        } else {
            binding.clBusinessPanContainer.hide()
        }
        // Runs after the visibility change in both branches.
        SelfEmploymentFragment.revealBusinessFieldsOf(fragment)
    }
}
