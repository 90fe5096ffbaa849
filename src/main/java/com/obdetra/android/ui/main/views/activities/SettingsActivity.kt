/*
 * Hosts the settings screen: onCreate inflates the layout, sets the status bar colour and puts a
 * SettingsFragment into settings_container unless the back stack already holds entries. Back
 * presses pop that back stack first. With nothing to pop, a true refreshDashboardActivity extra
 * starts DashboardActivity and finishes, and otherwise the default back behaviour runs.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import com.obdetra.android.R
import app.databinding.SettingsBinding2
import app.ui.hilt.SettingsFragment
import app.util.AppLogger
import app.util.replaceFragment
import app.util.setStatusBarColor

class SettingsActivity : SettingsActivityHiltBase() {
    private lateinit var binding: SettingsBinding2
    private fun showSettingsFragment() {
        // Skipped when restored entries exist, so recreation keeps them instead of replacing them
        // with a new settings fragment.
        if (supportFragmentManager.backStackEntryCount == 0) {
            this@SettingsActivity.replaceFragment(R.id.settings_container, SettingsFragment(), false, false)
        }
    }

    override fun onBackPressed() {
        AppLogger.logDebug(message = "backstack count "+supportFragmentManager.backStackEntryCount)
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
        else if (intent.getBooleanExtra("refreshDashboardActivity", false)){
            startActivity(Intent(this@SettingsActivity, DashboardActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding2.inflate(layoutInflater)
        this@SettingsActivity.setStatusBarColor(R.color.app_background)
        setContentView(binding.getRoot()) // the binding's field "root" is the fragment container, not the layout's root
        showSettingsFragment()
        setupPlaceholder()
    }

    private fun setupPlaceholder() {
    }
}
