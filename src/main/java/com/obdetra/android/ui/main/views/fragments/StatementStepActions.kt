package com.obdetra.android.ui.main.views.fragments

import androidx.fragment.app.Fragment
import com.obdetra.android.fragment.BaseFragment

/**
 * What the statement, web and voice steps do when their result dialog is closed: they leave for
 * the dashboard like the other journey steps.
 */
internal fun Fragment.onDismissRequested() = moveToDashboard()

/** The loader with the step's timing texts; the loader shows no texts, so only showing it remains. */
internal fun BaseFragment.showTimingLoader(vararg texts: String?) = showLoader()

internal fun BaseFragment.hideTimingLoader() = hideLoader()
