package com.obdetra.android.salarycard.view.activities

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Keeps the onboarding screen's page index on the page shown, and shows the skip button on every
 * page but the last (one page per image).
 */
class OnBoardingPageChangeListener(
    private val images: IntArray,
    private val activity: ESOnBoardingScreenActivity
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        activity.pageIndex = position
        activity.binding.skipButton.visibility =
            if (position == images.size - 1) View.INVISIBLE else View.VISIBLE
    }
}
