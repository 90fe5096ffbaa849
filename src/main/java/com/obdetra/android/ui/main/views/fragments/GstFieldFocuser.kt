/*
 * Lets the GST field be focused through a plain no-argument function call.
 */
package com.obdetra.android.ui.main.views.fragments

import app.databinding.ToggleSelfEmpQuestionBinding
import app.util.focusAtEnd

/**
 * Focuses the GST input field.
 */
internal class GstFieldFocuser(private val binding: ToggleSelfEmpQuestionBinding) : Function0<Unit> {

    override operator fun invoke() {
        focusGstField()
    }

    fun focusGstField() {
        // Set before focusAtEnd runs, so the field can take focus in touch mode.
        binding.etGst.isFocusableInTouchMode = true
        binding.etGst.focusAtEnd()
    }
}
