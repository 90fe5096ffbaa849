/*
 * Hosts the notification center screen: onCreate inflates the binding, sets the status bar color
 * and content view, then setupToolbar titles the toolbar, places NotificationCenterFragment in the
 * foreground frame and makes the toolbar logo act as back. Back handling pops any stacked
 * fragments first. Once the stack is empty, a launch tagged as a deep link opens DashboardActivity
 * and finishes instead of simply closing.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import com.obdetra.android.activity.BaseActivity
import com.obdetra.android.R
import app.databinding.NotificationActivityBinding
import notifications.NotificationCenterFragment
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.setStatusBarColor

class NotificationActivity : BaseActivity() {
    private lateinit var binding: NotificationActivityBinding

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.title_notification_center))
        // The fragment is not added to the back stack, so with only this fragment shown the count
        // is zero and back goes to the activity-level branch.
        replaceFragment(
            this,
            R.id.frame_lay_foreground,
            NotificationCenterFragment(),
            false,
            addToBackStack = false
        )
        binding.toolbar.ivToolbarLogo.setDebouncedClickListener() {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()

        } else {
            if (intent.hasExtra("JOURNEY_TYPE")
            ) {
                // Only the exact "JOURNEY_DEEP_LINK" value routes to the dashboard; any other
                // value falls through to the default back behaviour.
                if (intent?.extras?.getString("JOURNEY_TYPE") == "JOURNEY_DEEP_LINK"
                ) {
                    startActivity(
                        Intent(
                            this@NotificationActivity,
                            DashboardActivity::class.java
                        )
                    )
                    finish()
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationActivityBinding.inflate(layoutInflater)
        setStatusBarColor(this, R.color.app_background)
        setContentView(binding.root)
        // Must run after binding is assigned, since setupToolbar reads binding.toolbar.
        setupToolbar()
    }
}
