package com.obdetra.android.ui.main.views.fragments

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bottomsheet.ConfirmationDialog
import app.util.replaceFragment
import app.util.showToast
import listeners.ConfirmListener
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

/** Opens the screen in place of the current one; addBackStack keeps the current one to come back to. */
internal fun FragmentActivity.replaceFragment(containerId: Int, fragment: Fragment, addBackStack: Boolean, exitAnim: Boolean) =
    replaceFragment(containerId, fragment, isAddToBackStack = addBackStack, animate = exitAnim)

internal fun BaseFragment.showProgress() = showLoader()

internal fun BaseFragment.hideProgress() = hideLoader()

internal fun Context.showToast(message: String) = showToast(any = message)

/** The exit confirmation under the argument names the timeline screen passes. */
internal fun ConfirmationDialog.Companion.newInstance(
    heading: String,
    message: String?,
    buttonOne: String?,
    buttonTwo: String?,
    callbackListener: ConfirmListener
) = newInstance(heading, message, buttonOne, buttonTwo, callbackListener)
