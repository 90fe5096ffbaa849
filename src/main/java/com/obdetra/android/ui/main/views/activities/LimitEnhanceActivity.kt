/*
 * Hosts a screen flow that starts with LimitEnhanceFragment and decides what the back button does
 * from the fragment currently in the root container. BankStatementFragment and
 * LimitEnhanceFragment handle every back press through their own calls, showGalneZa and
 * showEpcDialog, and are not popped. PerfiosWebFragment is asked first and popped only when it
 * declines. Other fragments are popped while the back stack has entries. Once the stack is empty,
 * a deep-link journey opens DashboardActivity in place of the default back.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import app.databinding.ActivityLimitEnhanceBinding
import app.util.AppLogger
import app.util.replaceFragment
import app.util.setStatusBarColor
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.fragments.BankStatementFragment
import com.obdetra.android.ui.main.views.fragments.LimitEnhanceFragment
import com.obdetra.android.ui.main.views.fragments.PerfiosWebFragment

class LimitEnhanceActivity : HiltLimitEnhanceActivity() {

    private lateinit var binding: ActivityLimitEnhanceBinding

    /**
     * The two branches differ only in their fallback: with entries on the stack an unmatched
     * fragment is popped immediately, and with none the journey extra decides the outcome.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            AppLogger.logDebug(message = "back stack count ${supportFragmentManager.backStackEntryCount}")
            val currentFragment = supportFragmentManager.findFragmentById(binding.rootLayout.id)

            when (currentFragment) {
                is BankStatementFragment -> {
                    currentFragment.showGalneZa()
                }
                is LimitEnhanceFragment -> {
                    currentFragment.showEpcDialog()
                }
                is PerfiosWebFragment -> {
                    // A false result from handleBackPress pops the entry; a true result leaves the
                    // stack as it is.
                    if (!currentFragment.handleBackPress()) {
                        supportFragmentManager.popBackStackImmediate()
                    }
                }
                else -> {
                    supportFragmentManager.popBackStackImmediate()
                }
            }
        } else {
            val currentFragment = supportFragmentManager.findFragmentById(binding.rootLayout.id)

            when (currentFragment) {
                is BankStatementFragment -> {
                    currentFragment.showGalneZa()
                }
                is LimitEnhanceFragment -> {
                    currentFragment.showEpcDialog()
                }
                else ->  {
                    if (intent.hasExtra("JOURNEY_TYPE")) {
                        // The JOURNEY_DEEP_LINK value starts the dashboard and finishes this
                        // activity in place of the default back; any other value, or a missing
                        // extra, uses the default.
                        if (intent.extras?.getString("JOURNEY_TYPE") == "JOURNEY_DEEP_LINK") {
                            startActivity(
                                Intent(
                                    this@LimitEnhanceActivity,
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
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLimitEnhanceBinding.inflate(layoutInflater)
        setStatusBarColor(this@LimitEnhanceActivity, R.color.app_background)
        setContentView(binding.root)
        replaceFragment(this@LimitEnhanceActivity, R.id.frame_lay_foreground, LimitEnhanceFragment(), false, animate = false)
    }
}
