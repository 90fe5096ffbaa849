/*
 * Hosts the profile screen by placing MyProfileFragment into frame_lay_foreground at creation, and
 * overrides back navigation. Back first pops any fragment back-stack entry. With an empty stack,
 * an activity launched with JOURNEY_TYPE "JOURNEY_DEEP_LINK" opens DashboardActivity and finishes,
 * and every other case uses the default back behaviour.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import app.databinding.ActivityProfileBinding
import app.ui.hilt.MyProfileFragment
import app.util.replaceFragment
import app.util.setStatusBarColor
import com.obdetra.android.R

class ProfileActivity : ProfileActivityHiltBase() {
    lateinit var binding: ActivityProfileBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setStatusBarColor(this, R.color.app_background)
        setContentView(binding.root)
        setupForegroundFragment()
    }


    private fun setupForegroundFragment() {
        replaceFragment(
            R.id.frame_lay_foreground,
            MyProfileFragment(),
            false,
            false
        )
    }



    override fun onBackPressed() {
        // Cleared before any branch so the window accepts touches again whichever path back takes.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (this.intent.hasExtra("JOURNEY_TYPE")) {
            if (this.intent.extras?.getString("JOURNEY_TYPE") == "JOURNEY_DEEP_LINK") {
                this.startActivity(Intent(this, DashboardActivity::class.java))
                this.finish()
            } else
                super.onBackPressed()
        } else {
            super.onBackPressed()
        }

    }
}
