package com.obdetra.android.ui.main.views.fragments

/** Hears the PAN the user confirmed in the PAN input dialog. */
interface PanInputCallback {
    fun onPanRequested(panNumber: String)
}
