package com.obdetra.android.viewmodel.salarycard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.obdetra.android.utility.Utility

/**
 * View model of the salary-card onboarding stories: reports that the stories were shown and that
 * the user went on to the full KYC.
 */
class ESSCOnboardingVM(application: Application) : AndroidViewModel(application) {

    fun onOnboardingStarted() {
        Utility.getInstance(getApplication()).reportEvent(SCREEN, "sc_onboarding_started")
    }

    fun onFullKycSelected() {
        Utility.getInstance(getApplication()).reportEvent(SCREEN, "sc_full_kyc_selected")
    }

    private companion object {
        const val SCREEN = "ESOnBoardingScreenActivity"
    }
}
