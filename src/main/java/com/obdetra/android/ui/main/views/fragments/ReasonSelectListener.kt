package com.obdetra.android.ui.main.views.fragments

import app.bottomsheet.ReasonPickerDialog
import com.obdetra.android.models.SelfEmpWrapperMaster
import app.databinding.ToggleSelfEmpQuestionBinding

/**
 * Listener for reason selection.
 * Reason id 11 puts the given text into the field, any other reason its header;
 * then triggers reveal of subsequent business fields.
 */
class ReasonSelectListener internal constructor(
    private val reasons: ArrayList<SelfEmpWrapperMaster>,
    private val binding: ToggleSelfEmpQuestionBinding,
    private val fragment: SelfEmploymentFragment
) : ReasonPickerDialog.ReasonListener {

    override fun selectedItem(position: Int, reason: String?) {
        // For reason id 11 the string passed by the picker is used instead of the stored header.
        if (reasons[position].reasonId == 11) {
            binding.inputOne.setText(reason)
        } else {
            binding.inputOne.setText(reasons[position].header)
        }
        // Runs in both branches, after inputOne is filled.
        SelfEmploymentFragment.revealBusinessFieldsOf(fragment)
    }
}
