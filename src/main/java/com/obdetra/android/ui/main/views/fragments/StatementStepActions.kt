package com.obdetra.android.ui.main.views.fragments

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.util.styleEnabledButton
import app.util.updateButtonsByText
import com.google.android.material.button.MaterialButton
import com.obdetra.android.fragment.BaseFragment

/**
 * What the statement, web and voice steps do when their result dialog is closed: they leave for
 * the dashboard like the other journey steps.
 */
internal fun Fragment.onDismissRequested() = moveToDashboard()

/** The loader with the step's timing texts; the loader shows no texts, so only showing it remains. */
internal fun BaseFragment.showTimingLoader(vararg texts: String?) = showLoader()

internal fun BaseFragment.hideTimingLoader() = hideLoader()

/** The button styles under the argument names the timeline screen passes: enabled fills the button. */
internal fun MaterialButton.styleEnabledButton(enabled: Boolean, isGray: Boolean) =
    styleEnabledButton(fill = enabled, isBtnThird = isGray)

internal fun ConstraintLayout.updateButtonsByText(selectedText: String?, isChecked: Boolean) =
    updateButtonsByText(selectedText, isBtnThird = isChecked)
