package com.obdetra.android.salarycard.view.activities

import android.view.View

/** Skip on the onboarding screen goes straight to the next screen. */
class SkipButtonListener(private val activity: ESOnBoardingScreenActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.openNextScreen()
    }
}
