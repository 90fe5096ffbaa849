package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.obdetra.android.fragment.BaseFragment
import com.obdetra.android.ui.main.views.activities.DashboardActivity

/**
 * What the journey steps do when the user leaves them: the dashboard is started and the host
 * activity finished, so Back from the dashboard does not return to the step.
 */
internal fun Fragment.moveToDashboard() {
    startActivity(Intent(requireActivity(), DashboardActivity::class.java))
    activity?.finish()
}

internal fun Fragment.finishJourney() = moveToDashboard()

internal fun Fragment.closeScreen() = moveToDashboard()

internal fun Fragment.saveAndQuit() = moveToDashboard()

internal fun Fragment.navigateToDashboard() = moveToDashboard()

/** Dismisses a result dialog only while it is shown. */
internal fun Fragment.dismissDialog(dialog: DialogFragment?) {
    if (dialog != null && dialog.isAdded) dialog.dismiss()
}

internal fun BaseFragment.showLoading() = showLoader()

internal fun BaseFragment.hideLoading() = hideLoader()

internal fun BaseFragment.startLoading() = showLoader()

internal fun BaseFragment.stopLoading() = hideLoader()

/** The loader with the step's texts; the loader shows no texts, so only showing it remains. */
internal fun BaseFragment.showLoader(vararg texts: String?) = showLoader()
