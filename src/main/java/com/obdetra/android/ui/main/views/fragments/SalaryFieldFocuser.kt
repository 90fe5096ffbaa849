/*
 * Lets the salary field be focused through a plain no-argument function call.
 */
package com.obdetra.android.ui.main.views.fragments

import app.databinding.ToggleSelfEmpQuestionBinding
import app.util.focusAtEnd

/**
 * Focuses the salary input field.
 */
internal class SalaryFieldFocuser(
    private val binding: ToggleSelfEmpQuestionBinding
) : Function0<Unit> {

    override operator fun invoke() {
        focusSalaryField()
    }

    fun focusSalaryField() {
        // Set before focusAtEnd runs, so the field can take focus in touch mode.
        binding.etSalary.isFocusableInTouchMode = true
        binding.etSalary.focusAtEnd()
    }
}
