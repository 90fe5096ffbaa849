package com.obdetra.android.salarycard.view.activities

import android.view.View

/** The toolbar's back button on the salary-card screen goes back one screen, as Back does. */
class CloseClickListener(private val activity: ESSalaryCardActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.handleBack()
    }
}
