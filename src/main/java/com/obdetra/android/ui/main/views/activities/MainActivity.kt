/*
 * Inflates the main layout and reacts to permission results for request code 1004. There it only
 * checks whether a rationale should be shown for READ_SMS and logs which dialog path applies; no
 * dialog is shown and no request is repeated here.
 */
package com.obdetra.android.ui.main.views.activities

import android.Manifest
import android.os.Bundle
import app.databinding.ActivityMainBinding
import app.util.AppLogger
import app.util.PermissionHelper

class MainActivity : HiltMainActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are left to the superclass call above.
        if (requestCode == 1004) {
            val isNotAsk =
                PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_SMS)
            if (isNotAsk) {
                AppLogger.logDebug(message = "show dialog with positive button and ask permission again")
            } else {
                AppLogger.logDebug(message = "setting page dialog")
            }
        }
    }
}
