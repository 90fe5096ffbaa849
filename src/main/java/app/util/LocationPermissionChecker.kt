/*
 * Before a location-dependent action, checks whether the device's location setting is on. If it is
 * off, a confirmation dialog is shown, and its confirm button opens the system location settings
 * through LocationSettingsListener. checkLocation therefore either calls onLocationReady on the
 * callback or shows the dialog and returns without calling it.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.bottomsheet.ConfirmationDialog
import listeners.ConfirmListener
import com.obdetra.android.R

class LocationPermissionChecker {

    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    private fun showLocationSharingDialog(context: FragmentActivity) {
        ConfirmationDialog.newInstance(
            context.getString(R.string.location_sharing),
            context.getString(R.string.location_sharing_msg),
            context.getString(R.string.cta_location_sharing_cancel),
            context.getString(R.string.cta_enable_location_sharing),
            LocationSettingsListener(context)
        ).show(context.supportFragmentManager, ConfirmationDialog::class.java.simpleName)
    }

    class LocationSettingsListener(private val activity: FragmentActivity) :
        ConfirmListener {

        override fun onConfirm() {
            // The listener holds the activity so the settings screen can be started from it;
            // nothing here calls checkLocation again afterwards.
            val locationSettingsIntent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity.startActivity(locationSettingsIntent)
        }

    }

    interface LocationCheckCallback {
        fun onLocationReady()
    }

    fun checkLocation(context: FragmentActivity, callback: LocationCheckCallback) {
        // From API 23 the location switch is examined only when coarse location is granted;
        // without the grant, control falls through to the callback. Below API 23 the switch is
        // examined directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (!isLocationEnabled(context)) {
                    showLocationSharingDialog(context)
                    return
                }
            }
        } else if (!isLocationEnabled(context)) {
            showLocationSharingDialog(context)
            return
        }
        // Reached only when no dialog was shown in either branch.
        callback.onLocationReady()
    }
}
