package com.obdetra.android.activity

import android.widget.CheckBox
import co.belrabex.offlinekyc.aadhaar.AadhaarOfflineActivity
import com.obdetra.android.R
import com.obdetra.android.fragment.ESOfflineKycResponseFragment
import com.obdetra.android.fragment.ESOfflineKycWelcomeFragment
import com.obdetra.android.helper.FeatureFlags
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.utility.PreferenceHelper
import com.obdetra.android.utility.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class ESOfflineKYCActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /** Welcomed, the customer accepts the terms and opens the Aadhaar step, then backs out of it: the upload tells the server and the result is "cancelled". */
    @Test
    fun aCustomerWhoBacksOutOfTheAadhaarStepIsShownTheCancelledResult() {
        AppFlow.newInstall()
        PreferenceHelper.getInstance().putValue("key_customer_id", 3400034L)
        val utility = Utility.getInstance(RuntimeEnvironment.getApplication())
        // the offline KYC SDK's app id and key, as the app's key fetch stores them (under the legacy key)
        FeatureFlags.getInstance().putString("K12", utility.encryptAes("standin-key-12", null))
        FeatureFlags.getInstance().putString("K13", utility.encryptAes("standin-key-13", null))
        val screen = Robolectric.buildActivity(ESOfflineKYCActivity::class.java).setup().get()
        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESOfflineKycWelcomeFragment } }

        screen.findViewById<CheckBox>(R.id.cbAccept).isChecked = true
        screen.findViewById<android.view.View>(R.id.btnDownloadAadhaar).performClick()
        val aadhaar = AppFlow.open(AppFlow.nextScreen(screen)!!) as AadhaarOfflineActivity
        aadhaar.onBackPressed()

        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESOfflineKycResponseFragment } }
        val result = screen.supportFragmentManager.fragments.single { it is ESOfflineKycResponseFragment }.requireArguments()
        assertFalse(result.getBoolean("isSuccess"))
        assertEquals(3, result.getInt("errCode"))
    }
}
