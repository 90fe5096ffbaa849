/*
 * Drives a re-KYC journey under Robolectric: a launch intent carrying the re-VKYC screen id starts
 * SplashScreenActivity, AppFlow follows the activity it starts, and the test takes the
 * KycJourneyFragment from the foreground frame. It waits for the acknowledgement dialog the
 * fragment adds as a child, grants the media permissions and taps the continue button. It then
 * checks the data of the activity started next. AppFlow.pointAppAtBackend must run once before any
 * test so the app's calls reach the local Backend.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util.PermissionHelper
import app.util.ScreenId
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class VideoKycTest {

    companion object {
        /**
         * Runs once for the class, before any test method, so every network call the test triggers
         * goes to the Backend started here.
         */
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun userJoinsTheVideoKycCallOfReKyc() {
        // logIn clears both preference stores and starts a fresh WorkManager first, so the journey
        // below begins from a new install.
        AppFlow.logIn("9876500331")
        // A re-KYC push (screen 140) starts the app, which opens the KYC screen directly.
        val push = Intent(Intent.ACTION_MAIN).putExtra("SCREEN_ID", ScreenId.SCREEN_RE_VKYC_JOURNEY.screenId)
        // nextScreen waits up to 60 s for the splash to start its next activity, and the !! fails
        // the test if none starts; open then builds that activity from the intent's component.
        val journey = AppFlow.open(AppFlow.nextScreen(Robolectric.buildActivity(SplashScreenActivity::class.java, push).setup().get())!!) as AppCompatActivity
        val fragment = journey.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) as KycJourneyFragment
        // The dialog appears asynchronously, so the test polls until its view exists instead of
        // reading the fragment at once.
        AppFlow.idleUntil { fragment.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")!!.requireView()
        // The documents stand; the user starts the video call (camera and microphone allowed).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.mediaPermissions)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.btnContinueCta).performClick()
        // The server starts the call and names its link, which opens.
        AppFlow.idleUntil { shadowOf(journey).peekNextStartedActivity() != null }

        assertTrue(shadowOf(journey).nextStartedActivity.dataString!!.startsWith("https://vkyc.lender.example/call/CRN"))
    }
}
