package com.obdetra.android.salarycard.view.activities

import com.obdetra.android.widget.ESSwipeToRightButton

/**
 * The swipe listener of the onboarding screen's swipe button: a completed swipe opens the next
 * screen of [activity] (ESSwipeToRightButton calls ESOnBoardingScreenActivity.openNextScreen).
 */
class OnBoardingScrollListener(@JvmField val activity: ESOnBoardingScreenActivity) :
    ESSwipeToRightButton.OnSwipeListener
