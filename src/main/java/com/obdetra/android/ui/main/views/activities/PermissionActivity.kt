/*
 * Shows a permission-consent list and turns the user's choice into a saved map of location, SMS
 * and notification flags keyed by journey type, then routes onward. Agree either asks the system
 * for the default permissions with request code 1004 and handles the answer in
 * onRequestPermissionsResult, or, when nothing needs asking, records the tracked permissions as
 * granted at once; Skip records them as denied. Both paths end in completeFlow. completeFlow sets
 * preference flags and routes LOGIN journeys to JourneyActivity or DeepLinkRouter. For ENGAGEMENT
 * journeys it returns permissionResults to the caller, and in every case it finishes the activity.
 */
package com.obdetra.android.ui.main.views.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import com.obdetra.android.R
import com.obdetra.android.viewmodels.PermissionViewModel
import app.adapters2.PermissionAdapter
import app.background.WorkScheduler
import app.bottomsheet.ConfirmationDialog
import app.databinding.PermissionBinding
import listeners.ConfirmListener
import app.di.PrefManager
import app.util.AppInitializer
import app.util.DeepLinkRouter
import app.util.PermissionHelper
import app.util.setDebouncedClickListener
import app.util.setStatusBarColor

class PermissionActivity : HiltPermissionActivity() {
    private lateinit var binding: PermissionBinding
    private val viewModel: PermissionViewModel by viewModels()
    /**
     * Rebuilt on each 1004 result, holding entries only for the three tracked permissions. It is
     * the map handed back to the caller in ENGAGEMENT journeys, so it stays empty if completeFlow
     * runs without a system request.
     */
    private var permissionResults: java.util.HashMap<String, Boolean> = java.util.HashMap()

    /**
     * Falls back to "LOGIN" when the activity was started without extras or without this key.
     */
    private fun getJourneyType() = intent?.extras?.getString("JOURNEY_TYPE", "LOGIN") ?: "LOGIN"

    /**
     * Nine drawables passed to the adapter beside the permissions and permission_description
     * string arrays.
     */
    private fun getPermissionIcons(): ArrayList<Int> = arrayListOf(
        R.drawable.ic_message,           // SMS
        R.drawable.ic_microphone,        // Microphone
        R.drawable.ic_notification,      // Notifications
        R.drawable.ic_location,          // Location
        R.drawable.ic_device,            // Device
        R.drawable.ic_camera_dark,      // Camera
        R.drawable.ic_installed_app,    // Installed Apps
        R.drawable.ic_storage,           // Storage
        R.drawable.ic_permission_calendar  // Calendar
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.background_3)

        setupPermissionList()
        setupButtons()
    }

    private fun setupPermissionList() {
        binding.rvPermissions.adapter = PermissionAdapter(
            this,
            resources.getStringArray(R.array.permissions),
            resources.getStringArray(R.array.permission_description),
            getPermissionIcons()
        )
    }

    private fun setupButtons() {
        binding.btnSkip.setDebouncedClickListener { denyPermissions() }
        binding.btnAgree.setDebouncedClickListener {
            AppInitializer.logEvent(getString(R.string.event_permission_done))
            // The same default list is checked, requested and walked below, so the saved keys
            // follow whatever PermissionHelper returns.
            if (PermissionHelper.needsPermissionRequest(this, PermissionHelper.getDefaultPermissions())) {
                PermissionHelper.requestPermissions(this, PermissionHelper.getDefaultPermissions(), 1004)
            } else {
                val granted = HashMap<String, Boolean>()
                // Nothing had to be asked, so each tracked permission in the default list is
                // stored as true; other permissions add no entry.
                PermissionHelper.getDefaultPermissions().forEach { perm ->
                    when (perm) {
                        Manifest.permission.ACCESS_COARSE_LOCATION -> granted["location"] = true
                        Manifest.permission.READ_SMS -> granted["sms"] = true
                        Manifest.permission.POST_NOTIFICATIONS -> granted["notification"] = true
                    }
                }
                viewModel.savePermissionData(getJourneyType(), granted)
                // Sync is scheduled only for LOGIN, before completeFlow finishes the activity.
                if (getJourneyType() == "LOGIN") WorkScheduler.scheduleSync(this, "PERMISSION_SCREEN")
                completeFlow()
            }
        }
    }

    // Skipping records every tracked permission as denied before continuing.
    private fun denyPermissions() {
        AppInitializer.logEvent(getString(R.string.event_permission_denied))
        viewModel.savePermissionData(getJourneyType(), permission = hashMapOf("location" to false, "sms" to false, "notification" to false))
        completeFlow()
    }

    private fun completeFlow() {
        PrefManager.putBoolean("ipvlt", true)
            if(getJourneyType()=="LOGIN"){
                val bundle=Bundle()
                // An absent extra gives "", so only an explicit "WS_REFER_CODE" takes the
                // JourneyActivity branch.
                val welcomeScreen=if (this.intent.hasExtra("WELCOME_SCREEN")) this.intent.extras?.getString("WELCOME_SCREEN").toString() else ""
                if (this.intent.hasExtra("REFERRAL_CODE"))
                    bundle.putString("REFERRAL_CODE",this.intent.extras?.getString("REFERRAL_CODE"))
                PrefManager.putBoolean("isdgt", false)
                PrefManager.putBoolean("isdgt",false)
                PrefManager.putBoolean("lijevsd",false)
                // The referral code copied into bundle above travels with this branch; the other
                // branch reads it again, defaulting to "".
                if (welcomeScreen == "WS_REFER_CODE"){
                    bundle.putString("WELCOME_SCREEN",welcomeScreen)
                    bundle.putString("JOURNEY_TYPE", "COMPLETE_PROFILE")
                    val i = Intent(this,JourneyActivity::class.java)
                    i.putExtras(bundle)
                    this.startActivity(i)
                }else{
                    // A missing SCREEN_ID yields 0, which is passed to routeDeepLink as is.
                    val screen = this.intent?.extras?.getInt("SCREEN_ID") ?: 0
                    val referralCode = this.intent?.extras?.getString("REFERRAL_CODE") ?: ""
                    DeepLinkRouter.routeDeepLink(this,screen,referralCode,true,false)
                }
            }else if(getJourneyType()=="ENGAGEMENT"){
                val i = Intent()
                i.putExtra("result_key", permissionResults)
                this.setResult(RESULT_OK, i)

            }
        this.finish()


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the request made from the Agree button is handled here.
        if (requestCode == 1004) {
            permissionResults = HashMap()
            // Index i pairs each permission with its grant code, e.g. permissions
            // [ACCESS_COARSE_LOCATION, READ_SMS] with results [GRANTED, DENIED] give
            // {location=true, sms=false}; unmatched permissions are ignored.
            permissions.forEachIndexed { i, perm ->
                when(perm) {
                    Manifest.permission.ACCESS_COARSE_LOCATION -> permissionResults["location"] = grantResults[i] == PackageManager.PERMISSION_GRANTED
                    Manifest.permission.READ_SMS -> permissionResults["sms"] = grantResults[i] == PackageManager.PERMISSION_GRANTED
                    Manifest.permission.POST_NOTIFICATIONS->{
                        val notificationGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED
                        permissionResults["notification"]= notificationGranted
                        // The notification answer is also passed to AppInitializer, so it takes
                        // effect beyond the saved map.
                        AppInitializer.setNotificationsEnabled(notificationGranted)

                    }
                }
            }
            // Saved before any branching, so the answer is stored even when the disbursement path
            // below does not proceed.
            viewModel.savePermissionData(getJourneyType(), permissionResults)

            if (getJourneyType() == "DISBURSEMENT") {
                // If we are in disbursement, we need everything granted to proceed
                if (permissionResults.values.contains(false)) {
                    // The settings dialog appears when PermissionHelper reports no rationale for
                    // location or for SMS; otherwise nothing happens and the activity stays open
                    // for another tap on Agree.
                    if (!PermissionHelper.shouldShowRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                        !PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_SMS)) {
                        ConfirmationDialog.newInstance(
                            title = getString(R.string.permission),
                            subTitle = getString(R.string.dialog_permission_msg),
                            getString(R.string.cta_cancel),
                            getString(R.string.cta_go_to_settings),
                            object : ConfirmListener {
                                // Only the positive action is overridden; it opens this app's
                                // details page in system settings so the user can grant
                                // permissions there.
                                override fun onPositiveClick() {
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                        data = Uri.fromParts("package", packageName, null)
                                    }.also { startActivity(it) }
                                }
                            }).show(supportFragmentManager, ConfirmationDialog::class.java.simpleName)
                    }
                } else {
                    completeFlow()
                }
            } else{
                if(getJourneyType()=="LOGIN"){
                    WorkScheduler.scheduleSync(this,"PERMISSION_SCREEN")

                }
                completeFlow()
            }
        }

    }
}
