/*
 * Checks that a fresh install goes from the splash screen to OnboardingActivity with a non-empty
 * OnboardingList extra, and that the splash is finishing. The base URL comes from Backend.start()
 * through the app.baseUrl system property, and each test begins from AppFlow.newInstall().
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Looper
import com.obdetra.android.models.responses.OnboardingScreensData
import com.obdetra.android.ui.base.FibeApplication
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.Backend

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class SplashScreenActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() {
            System.setProperty("app.baseUrl", Backend.start())
        }
    }

    @Before
    fun newInstall() = testing.AppFlow.newInstall()

    @Test
    fun aNewInstallGoesFromTheSplashToTheIntroCarousel() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        var next: Intent? = null
        // The loop alternates 100 ms of main looper time with 20 ms of real sleep, so work on
        // other threads can post back. It gives up after 20 seconds, and the assertions then fail
        // on a null intent.
        val deadline = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            next = shadowOf(splash).nextStartedActivity
        }

        assertEquals(OnboardingActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.getParcelableArrayListExtra<OnboardingScreensData>("OnboardingList")!!.isNotEmpty())
        assertTrue(splash.isFinishing)
    }
}
