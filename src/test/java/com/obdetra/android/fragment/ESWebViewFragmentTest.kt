/*
 * Opens ESMenuActivity at menu position 108 with an opt-out URL on the backend and a saving of
 * 1500. It then checks that the HTML given to the web view contains that saving.
 */
package com.obdetra.android.fragment

import android.content.Intent
import android.webkit.WebView
import com.obdetra.android.R
import com.obdetra.android.activity.ESMenuActivity
import com.obdetra.android.ui.base.FibeApplication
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
class ESWebViewFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /** The dashboard's moratorium sheet opens the menu's opt-out page with the saving it offers. */
    @Test
    fun theMoratoriumOptOutPageShowsTheSavingOfRepayingNow() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ESMenuActivity::class.java).putExtra("menu_position", 108)
            .putExtra("MoratoriumOptOutUrl", Backend.start() + "moratorium/optout").putExtra("saveUpTo", 1500)
        val menu = Robolectric.buildActivity(ESMenuActivity::class.java, intent).setup().get()
        val page = shadowOf(menu.findViewById<WebView>(R.id.web_view))
        // The page reaches the web view through loadDataWithBaseURL, so the poll waits for the
        // last such load.
        AppFlow.idleUntil { page.lastLoadDataWithBaseURL != null }
        // The page data doubles as the failure message, so a failed check prints the HTML
        // received.
        assertTrue(page.lastLoadDataWithBaseURL.data, page.lastLoadDataWithBaseURL.data.contains("Save up to Rs 1500"))
    }
}
