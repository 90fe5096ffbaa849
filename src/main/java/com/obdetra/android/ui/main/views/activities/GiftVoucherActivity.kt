/*
 * Hosts VoucherFragment as its only screen and changes how Back behaves when the activity was
 * opened from a deep link. Back first pops any fragments on the back stack. If there are none and
 * the JOURNEY_TYPE extra is JOURNEY_DEEP_LINK, it opens DashboardActivity and finishes instead of
 * simply closing.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import com.obdetra.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ReferEarnActivityBinding
import app.ui.hilt.VoucherFragment
import app.util.replaceFragment
import app.util.setStatusBarColor

@AndroidEntryPoint
class GiftVoucherActivity : HiltGiftVoucherActivity() {

    private lateinit var binding: ReferEarnActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReferEarnActivityBinding.inflate(layoutInflater)
        setStatusBarColor(this, R.color.app_background)
        setContentView(binding.root)
        showVoucherFragment()
    }

    private fun showVoucherFragment() {
        // With addToBackStack false, Back never pops the voucher fragment itself.
        replaceFragment(this, R.id.frame_lay_foreground, VoucherFragment(), false, addToBackStack = false)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (intent.hasExtra("JOURNEY_TYPE")) {
            // A deep-link launch may have no screen behind it, so the dashboard is started before
            // this activity finishes; any other JOURNEY_TYPE value uses the default Back.
            if (intent.extras?.getString("JOURNEY_TYPE") == "JOURNEY_DEEP_LINK") {
                val intent = Intent(this, DashboardActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                super.onBackPressed()

            }
        } else {
            super.onBackPressed()
        }
    }

}
