/*
 * Lets the business PAN field be focused through a plain no-argument function call.
 */
package com.obdetra.android.ui.main.views.fragments

import app.databinding.ToggleSelfEmpQuestionBinding
import app.util.focusAtEnd

/**
 * Focuses the business PAN input field.
 */
internal class BusinessPanFieldFocuser(
    private val binding: ToggleSelfEmpQuestionBinding
) : Function0<Unit> {

    override operator fun invoke() {
        focusBusinessPanField()
    }

    fun focusBusinessPanField() {
        // Set before focusAtEnd runs, so the field can take focus in touch mode.
        binding.etBusinessPan.isFocusableInTouchMode = true
        binding.etBusinessPan.focusAtEnd()
    }
}
