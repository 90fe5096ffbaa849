/*
 * Exercises link handling in WebViewActivity by calling its WebViewClient directly through
 * Robolectric's WebView shadow. One test starts the splash with the credit score screen id and
 * opens the WebViewActivity it leads to. It feeds that page a #complete-personal-details link and
 * expects a COMPLETE_PROFILE_CIR journey that lands on ApplicationProcessFragment2. The other test
 * opens a page with a title and URL and finishes loading it. It then expects #dashboard_refresh to
 * be consumed, DashboardActivity to start and the page to finish.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Looper
import app.util.ScreenId
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.fragments.ApplicationProcessFragment2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.Backend
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class WebViewActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun theCreditScorePagesCompleteDetailsLinkOpensTheApplicationForm() {
        AppFlow.logIn("9876500581")
        // The credit score push: the app starts and opens the page the server named
        val push = Intent(Intent.ACTION_MAIN).putExtra("SCREEN_ID", ScreenId.SCREEN_CIR_JOURNEY.screenId)
        // The push extras go on the intent the splash is built with, so the screen the splash
        // starts is the page for SCREEN_CIR_JOURNEY.
        val score = AppFlow.open(AppFlow.nextScreen(Robolectric.buildActivity(SplashScreenActivity::class.java, push).setup().get())!!) as WebViewActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page's link taps are debounced by a second
        val page = score.binding.webView
        // The link is the page's own web_url with the fragment appended, so only the fragment
        // differs from the loaded URL.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, score.intent.getStringExtra("web_url") + "#complete-personal-details")
        val journey = AppFlow.nextScreen(score)!!
        assertEquals("COMPLETE_PROFILE_CIR", journey.getStringExtra("JOURNEY_TYPE"))
        val form = AppFlow.open(journey)
        // A lambda is used so that each call reads whatever fragment is currently in
        // frame_lay_foreground, because the journey replaces fragments as it loads.
        val current = { (form as JourneyActivity).supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        AppFlow.idleUntil { current() is ApplicationProcessFragment2 }
        assertTrue(current().toString(), current() is ApplicationProcessFragment2)
    }

    @Test
    fun aDashboardRefreshLinkOpensTheDashboardAgain() {
        // A page a home tile opens (no journey type): its #dashboard_refresh link reloads the home screen.
        val url = Backend.start() + "pages/offers/1"
        val page = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("activity_title", "Offers").putExtra("web_url", url)) as WebViewActivity
        val web = page.binding.webView
        // onPageFinished is called by hand because Robolectric loads nothing, and after it the
        // error block must stay hidden.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertFalse("a page that loads shows no error block", page.binding.footerInclude.errorView.isShown)
        // A true result means the client consumed the link instead of letting the WebView load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$url#dashboard_refresh"))
        assertEquals(DashboardActivity::class.java.name, AppFlow.nextScreen(page)?.component?.className)
        assertTrue(page.isFinishing)
    }
}
