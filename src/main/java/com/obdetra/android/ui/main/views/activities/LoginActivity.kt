/*
 * Picks the first login screen on a fresh start: the isSLN preference selects SocialLoginFragment,
 * which also receives the WELCOME_SCREEN extra, or else LoginFragment. Both receive the SCREEN_ID
 * and REFERRAL_CODE extras, with missing values turned into 0 or an empty string.
 */
package com.obdetra.android.ui.main.views.activities

import android.os.Bundle
import app.databinding.LoginActivityBinding
import app.di.PrefManager
import app.ui.hilt.LoginFragment
import app.ui.hilt.SocialLoginFragment
import app.util.replaceFragment
import app.util.setStatusBarColor
import com.obdetra.android.R

class LoginActivity: HiltLoginActivity() {

    lateinit var binding: LoginActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.diwali_status_bar)

        // Skipped on recreation so the fragment restored by the fragment manager is not replaced
        // by a new one.
        if (savedInstanceState == null) {
            val isSln = PrefManager.getBoolean("isSLN")
            if (isSln){
                val welcomeScreen = intent.extras?.getString("WELCOME_SCREEN")
                // getInt gives 0 for a missing key when extras exist, and the elvis operator below
                // covers absent extras, so screenId ends up 0 in both cases.
                val screenId = intent.extras?.getInt("SCREEN_ID")
                val referralCode = intent.extras?.getString("REFERRAL_CODE")
                replaceFragment(
                    R.id.loginFragmentContainer,
                    SocialLoginFragment.newInstance(welcomeScreen.orEmpty(), screenId?:0, referralCode.orEmpty()),
                    false,
                    isAddToBackStack = false
                )
            } else {
                val screenId = intent.extras?.getInt("SCREEN_ID")
                val referralCode = intent.extras?.getString("REFERRAL_CODE")
                replaceFragment(
                    R.id.loginFragmentContainer,
                    LoginFragment.newInstance(screenId?:0, referralCode.orEmpty()),
                    false,
                    isAddToBackStack = false
                )
            }
        }
    }
}
