/*
 * Shows a three-page onboarding pager and then hands off to LoginActivity. setupPager fills the
 * ViewPager2 from the "OnboardingList" extra plus three Lottie asset names and links the dots
 * indicator. setupListeners switches the button labels on each page change. Skip, or Next on the
 * last page, calls openLogin, which forwards the screen id and referral code extras and finishes
 * this activity, while the launched flag keeps that hand-off to a single run.
 */
package com.obdetra.android.ui.main.views.activities

import app.adapters2.OnboardingAdapter
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.obdetra.android.R
import com.obdetra.android.models.responses.OnboardingScreensData
import app.databinding.OnboardingActivityBinding
import app.di.PrefManager
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.setStatusBarColor
import app.util.show

class OnboardingActivity : HiltOnboardingActivity() {
    /**
     * Passed to OnboardingAdapter in this order, one asset per page position.
     */
    private val RC_LOTTIE_1 = "RC_1.lottie"
    private val RC_LOTTIE_2 = "RC_2.lottie"
    private val RC_LOTTIE_3 = "RC_3.lottie"

    private lateinit var binding: OnboardingActivityBinding

    // single-fire guard so we never start the Activity twice
    private var launched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupPager()
        setupListeners()
    }

    private fun openLogin() {
        // Both buttons can reach here, so this flag stops a second LoginActivity from starting.
        if (launched) return          // ignore any later tap / callback
        launched = true

        // pass saved extras into the Login screen
        val bundle = Bundle().apply {
            // A missing extras bundle yields 0 here and an empty referral string below, so
            // LoginActivity always receives both keys.
            putInt("SCREEN_ID", intent.extras?.getInt("SCREEN_ID") ?: 0)
            putString("REFERRAL_CODE", intent.extras?.getString("REFERRAL_CODE") ?: "")
        }

        Intent(this, LoginActivity::class.java).also { intent ->
            intent.putExtras(bundle)
            startActivity(intent)
        }

        finish()                      // close Onboarding
    }

    //region Setup Onboarding
    private fun setupPager() {
        // The caller must supply this extra, because the non-null cast throws if it is absent.
        val onboardingList =
            intent.extras?.getParcelableArrayList<OnboardingScreensData>("OnboardingList") as ArrayList<OnboardingScreensData>
        PrefManager.putBoolean("ipbvlt", true)

        val lottieJsonList = ArrayList<String>().apply {
            add(RC_LOTTIE_1)
            add(RC_LOTTIE_2)
            add(RC_LOTTIE_3)
        }

        val adapter = OnboardingAdapter(this, onboardingList, lottieJsonList)
        binding.viewPager.adapter = adapter
        binding.dotsIndicator.setViewPager2(binding.viewPager)
    }

    private fun setupListeners() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 2 is taken as the last page, matching the three Lottie entries; there
                // Skip hides and Next reads "get started".
                if (position == 2) {
                    binding.btnSkip.hide()
                    binding.btnNext.text = getString(R.string.cta_get_started)
                } else {
                    binding.btnSkip.show()
                    binding.btnNext.text = getString(R.string.cta_next)
                }
                setStatusBarColor(R.color.app_background)
            }
        })
        binding.btnSkip.setDebouncedClickListener { openLogin() }
        binding.btnNext.setDebouncedClickListener {
            val currentPage = binding.viewPager.adapter?.itemCount
            // With three pages, itemCount minus 1 is 2, so Next on page 2 opens login and on pages
            // 0 or 1 moves forward by one.
            if (binding.viewPager.currentItem == binding.viewPager.adapter?.itemCount!!.minus(1)) {
                openLogin()
            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        }
    }
    //endregion
}
