package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import listeners.ConfirmListener

/**
 * [ConfirmListener] that opens the system app details settings of this app.
 *
 * @param fragment reference to the host [KycJourneyFragment] used to start the settings screen
 */
class OpenAppSettingsCallback(private val fragment: KycJourneyFragment) : ConfirmListener {

    /**
     * Opens the system app details settings page for the app's package.
     */
    override fun onConfirm() {
        // The package name is a fixed literal rather than read from the context, so this always
        // opens the settings of that exact package.
        val appSettingsIntent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", "com.obdetra.android", null)
        }
        fragment.startActivity(appSettingsIntent)
    }
}
