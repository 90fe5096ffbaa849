/*
 * Writes the chosen year count into inputFour as text, then asks the fragment to reveal the next
 * business fields.
 */
package com.obdetra.android.ui.main.views.fragments

import app.bottomsheet.YearSelectionListener
import app.databinding.ToggleSelfEmpQuestionBinding

class SliderValueListener internal constructor(
    private val binding: ToggleSelfEmpQuestionBinding,
    private val fragment: SelfEmploymentFragment
) : YearSelectionListener {

    override fun onYearSelected(numberValue: Int) {
        // For example, a value of 3 puts the text "3" in the field.
        binding.inputFour.setText(numberValue.toString())
        SelfEmploymentFragment.revealBusinessFieldsOf(fragment)
    }
}
