package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.di.PrefManager
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class VideoKycTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun userJoinsTheVideoKycCallOfReKyc() {
        val permission = AppFlow.logIn("9876500331")
        // The dashboard records its first showing (isdgt); a re-KYC link (screen 140) then opens the journey directly.
        PrefManager.putBoolean("isdgt", true)
        val journey = AppFlow.open(Intent().setClassName(permission.component!!.packageName, JourneyActivity::class.java.name)
            .putExtra("JOURNEY_TYPE", "RE_KYC").putExtra("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")) as AppCompatActivity
        val fragment = journey.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) as KycJourneyFragment
        AppFlow.idleUntil { fragment.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")!!.requireView()
        dialog.findViewById<View>(R.id.btnJoinCall).performClick()

        assertTrue(shadowOf(journey).nextStartedActivity.dataString!!.startsWith("https://vkyc.lender.example/call/CRN"))
    }
}
