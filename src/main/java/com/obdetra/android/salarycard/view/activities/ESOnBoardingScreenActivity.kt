/*
 * Runs a five-page onboarding carousel whose pages advance with a timed stories progress bar, then
 * either opens ESSalaryCardActivity or just closes. onCreate must run first, because it creates
 * the view model and the binding that every listener and callback below uses. The progress view
 * drives paging through onNext and onPrevious, which move pageIndex and the ViewPager together.
 * The side tap zones skip forward or back, and holding either zone pauses the timer. Leaving goes
 * through openNextScreen, which forwards the incoming extras according to param2.
 */
package com.obdetra.android.salarycard.view.activities

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.obdetra.android.R
import com.obdetra.android.adapter.OnBoardingPagerAdapter
import com.obdetra.android.databinding.ActivityEsOnboardingScreenBinding
import com.obdetra.android.viewmodel.salarycard.ESSCOnboardingVM
import com.obdetra.android.utility.Utility
import com.obdetra.android.widget.ESStoriesProgressView

class ESOnBoardingScreenActivity : AppCompatActivity(), ESStoriesProgressView.StoriesListener {

    /**
     * Called after the last segment; it only calls setPaused(false) and does not change the page,
     * so the last page stays shown until the user leaves.
     */
    override fun onComplete() {
        binding.storiesProgressView.setPaused(false)
    }

    override fun onPrevious() {
        // Stops at the first page so pageIndex never goes below zero; the prefix decrement changes
        // the index before the pager moves.
        if (pageIndex - 1 < 0) return
        binding.viewPager.setCurrentItem(--pageIndex)
    }


    companion object {
        const val initialFlag = 0

        /** The swipe button's form of [openNextScreen]. */
        @JvmStatic
        fun openNextScreen(activity: ESOnBoardingScreenActivity) = activity.openNextScreen()
    }

    private lateinit var viewModel: ESSCOnboardingVM
    internal lateinit var binding: ActivityEsOnboardingScreenBinding
    internal var pageIndex: Int = 0

    /**
     * Stamped on each press; ACTION_UP compares it against holdThreshold, in milliseconds, to tell
     * a hold from a tap.
     */
    private var lastTouchTime = 0L
    /**
     * Uses elapsedRealtime so the one-second guard in openNextScreen is not affected by wall-clock
     * changes.
     */
    private var lastClickTime: Long = 0
    private var holdThreshold: Long = 500

    private fun onSkipClick(v: View) {
        binding.storiesProgressView.skipToNext()
    }

    /**
     * Builds the extras for ESSalaryCardActivity from the launching intent; param2 is always
     * copied on, and what happens to param1 depends on param2.
     */
    fun openNextScreen() {
        // Ignore repeated taps within a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        // The time is stamped before any branch, so even the KNOW_MORE close starts a new
        // one-second window.
        lastClickTime = SystemClock.elapsedRealtime()
        val param1 = intent.extras?.getString("param1")
        val param2 = intent.extras?.getString("param2")
        val bundle = Bundle()
        bundle.putString("param2", param2)
        // KNOW_MORE just closes the screen, MIN_KYC forwards param1 unchanged, and FULL_KYC
        // replaces param1 with SECURITY_QUESTION and tells the view model. Any other value,
        // including null, starts the next screen with only param2.
        when (param2) {
            "KNOW_MORE" -> {
                finish()
                return
            }
            "MIN_KYC" -> {
                bundle.putString("param1", param1)
            }
            "FULL_KYC" -> {
                bundle.putString("param1", "SECURITY_QUESTION")
                viewModel.onFullKycSelected()
            }
        }
        val intent = Intent(this, ESSalaryCardActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        // Finishing after startActivity takes onboarding off the back stack, so back from the card
        // screen does not return here.
        finish()
    }

    private fun onBackClick(v: View) {
        binding.storiesProgressView.skipToPrevious()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling the factory directly makes a new view model on every onCreate, so
        // onOnboardingStarted runs again after a configuration change.
        viewModel = this.defaultViewModelProviderFactory.create(ESSCOnboardingVM::class.java)
        viewModel.onOnboardingStarted()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_es_onboarding_screen)
        val onboardingImages = intArrayOf(R.drawable.img_sc_on_boarding_1, R.drawable.img_sc_on_boarding_2, R.drawable.img_sc_on_boarding_3, R.drawable.img_sc_on_boarding_4, R.drawable.img_sc_on_boarding_5)
        val onboardingTitles: Array<String> = resources.getStringArray(R.array.sc_on_boarding_title)
        // Rewrites the fourth title using param3. getDouble gives 0.0 when extras exist without
        // that key, and with no extras the null Double becomes the text "null" before formatting.
        onboardingTitles[3] = "Transact anywhere above ${Utility.getInstance(this).formatAmount(intent.extras?.getDouble("param3").toString()) }"
        val onboardingSubTitles: Array<String> = resources.getStringArray(R.array.sc_on_boarding_sub_title)
        val adapter = OnBoardingPagerAdapter(this, onboardingImages, onboardingTitles, onboardingSubTitles)
        binding.viewPager.setAdapter(adapter)
        // The story count matches the image count, so each segment lines up with one pager page.
        binding.storiesProgressView.setStoriesCount(onboardingImages.size) // <- set stories
        binding.storiesProgressView.start(3000L)
        binding.storiesProgressView.setStoriesListener(this)
        binding.storiesProgressView.restart()
        binding.skipView.setOnClickListener { onSkipClick(it) }
        binding.reverseView.setOnClickListener { onBackClick(it) }
        // Both zones keep their click listeners, because onTouchListener returns false on press
        // and lets a short tap through to the click.
        binding.skipView.setOnTouchListener(onTouchListener)
        binding.reverseView.setOnTouchListener(onTouchListener)
        binding.pageIndicator.setViewPager(binding.viewPager)
        binding.pageIndicator.setPageColor(ContextCompat.getColor(this, R.color.pi_def))
        binding.pageIndicator.setStrokeWidth(2f)
        binding.pageIndicator.setRadius(10f)
        binding.pageIndicator.setFillColor(ContextCompat.getColor(this, R.color.pi_selected))
        binding.viewPager.addOnPageChangeListener(OnBoardingPageChangeListener(onboardingImages, this@ESOnBoardingScreenActivity))
        binding.skipButton.setOnClickListener(SkipButtonListener(this@ESOnBoardingScreenActivity))
        binding.actionView.setOnSwipeListener(OnBoardingScrollListener(this@ESOnBoardingScreenActivity))
    }


    // Pauses the stories while pressed; a press held longer than the threshold consumes the click
    private val onTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchTime = System.currentTimeMillis()
                    binding.storiesProgressView.pause()
                    return false
                }
                MotionEvent.ACTION_UP -> {
                    val now = System.currentTimeMillis()
                    binding.storiesProgressView.resume()
                    // With the 500 ms threshold, a 200 ms tap returns false, so the click still
                    // skips or goes back; a 700 ms hold returns true and only resumes the stories.
                    return holdThreshold < now - lastTouchTime
                }
            }
            return false
        }
    }

    override fun onNext() {
        // The stories call this only while a later segment, and so a later page, is left.
        pageIndex++
        binding.viewPager.setCurrentItem(pageIndex)
    }

    override fun onDestroy() {
        // Runs on every destroy, including the one that follows finish in openNextScreen.
        binding.storiesProgressView.reset()
        super.onDestroy()
    }
}
