package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivityContactUsBinding
import app.databinding.FiboBinding
import app.di.FibePrefs
import app.di.KeyPrefs
import app.di.PrefManager
import app.ui.hilt.ComponentV2
import app.ui.hilt.DashboardFragment
import app.ui.hilt.OffersWebFragment
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.Dashboard
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class DashboardActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()

        /** Logs [mobile] in, skips the permissions and returns the intent of the dashboard the app routes to. */
        fun dashboardIntent(mobile: String): Intent {
            val permission = AppFlow.open(AppFlow.logIn(mobile)) as PermissionActivity
            permission.findViewById<View>(R.id.btnSkip).performClick()
            return AppFlow.nextScreen(permission)!!
        }

        fun openDashboard(mobile: String) = AppFlow.open(dashboardIntent(mobile)) as DashboardActivity

        /** The shown text view under [root] whose text is [text], or null. */
        fun shownText(root: View, text: String): TextView? = when {
            root is TextView && root.text.toString() == text && root.isShown -> root
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
            else -> null
        }

        /** The first view of [type] under [root], or null. */
        fun <T : View> firstOf(root: View, type: Class<T>): T? = when {
            type.isInstance(root) -> type.cast(root)
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { firstOf(root.getChildAt(it), type) }
            else -> null
        }

        /** Taps the row showing [text] as the user does: the nearest view that listens for clicks. */
        fun tap(root: View, text: String) {
            AppFlow.idleUntil { shownText(root, text) != null }
            var view: View = shownText(root, text)!!
            while (!view.hasOnClickListeners()) view = view.parent as View
            view.performClick()
        }

        /** Shows the [tab] of the bottom navigation and returns its fragment once its view is up. */
        fun <T : Fragment> tab(dashboard: DashboardActivity, tab: Int, type: Class<T>): T {
            dashboard.binding.bottomNavigation.selectedItemId = tab
            AppFlow.idleUntil { dashboard.supportFragmentManager.findFragmentByTag(type.simpleName)?.view != null }
            return type.cast(dashboard.supportFragmentManager.findFragmentByTag(type.simpleName))!!
        }

        /** Taps the home screen's dynamic tile at [index] (the server's order). */
        fun tapTile(dashboard: DashboardActivity, index: Int) {
            AppFlow.idleUntil { dashboard.findViewById<ViewPager2>(R.id.vp_salary_card)?.adapter?.itemCount ?: 0 > index }
            val pager = dashboard.findViewById<ViewPager2>(R.id.vp_salary_card)
            pager.setCurrentItem(index, false)
            val pages = pager.getChildAt(0) as RecyclerView
            AppFlow.idleUntil { pages.findViewHolderForAdapterPosition(index) != null }
            pages.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.img_media).performClick()
        }
    }

    /** Each test is a new install: the stores the app keeps across its restarts start empty. */
    @Before
    fun newInstall() {
        FibePrefs.edit().clear().commit()
        KeyPrefs.edit().clear().commit()
    }

    @Test
    fun homeShowsTheApplicationCardAndItsActionOpensTheJourney() {
        val dashboard = openDashboard("9876500011")
        val root = dashboard.window.decorView
        AppFlow.idleUntil { shownText(root, "Complete your profile") != null }
        assertNotNull(shownText(root, "Get limit up to \u20b95,00,000"))
        shownText(root, "Complete your profile")!!.performClick()
        val next = AppFlow.nextScreen(dashboard)!!
        assertEquals(JourneyActivity::class.java.name, next.component!!.className)
        assertEquals("COMPLETE_PROFILE", next.getStringExtra("JOURNEY_TYPE"))
    }

    @Test
    fun moreMenuOpensFaqsWithTheirTopicsAndAboutUsWithItsLinks() {
        val dashboard = openDashboard("9876500012")
        tab(dashboard, R.id.item_more, app.ui.hilt.DashboardFragment2::class.java)
        tap(dashboard.window.decorView, "FAQs")
        val faq = AppFlow.open(AppFlow.nextScreen(dashboard)!!)
        assertTrue(faq is FaqActivity)
        for (topic in listOf("All", "Instant cash", "Operation cities")) {
            assertNotNull(topic, shownText(faq.window.decorView, topic))
        }

        tap(dashboard.window.decorView, "About us")
        val about = AppFlow.open(AppFlow.nextScreen(dashboard)!!)
        assertTrue(about is AboutUsActivity)
        tap(about.window.decorView, "Lending partners")
        val page = AppFlow.nextScreen(about)!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("web_url")!!.startsWith("https://"))
    }

    @Test
    fun popupCtaOpensOffersAndTheAcknowledgedPopupStaysAway() {
        val mobile = "9876500013"
        val intent = dashboardIntent(mobile)
        val dashboard = AppFlow.open(intent) as DashboardActivity
        val home = dashboard.supportFragmentManager.findFragmentByTag(ComponentV2::class.java.simpleName)!!
        var popup: DialogFragment? = null
        AppFlow.idleUntil { (home.childFragmentManager.findFragmentByTag("POPUP_DETAILS_FRAGMENT") as DialogFragment?).also { popup = it }?.view != null }
        tap(popup!!.requireView(), "See offers")
        AppFlow.idleUntil { dashboard.binding.bottomNavigation.selectedItemId == R.id.item_offer }
        assertEquals(R.id.item_offer, dashboard.binding.bottomNavigation.selectedItemId)
        AppFlow.idleUntil { Dashboard.seenPopups(mobile).isNotEmpty() }
        assertEquals(listOf("DIWALI_OFFER"), Dashboard.seenPopups(mobile))

        val again = AppFlow.open(intent) as DashboardActivity
        val home2 = again.supportFragmentManager.findFragmentByTag(ComponentV2::class.java.simpleName)!!
        AppFlow.idleUntil { shownText(again.window.decorView, "Complete your profile") != null }
        assertNull(home2.childFragmentManager.findFragmentByTag("POPUP_DETAILS_FRAGMENT"))
    }

    @Test
    fun offersTabLoadsThePartnerOffersWithTheCustomersSsoToken() {
        val dashboard = openDashboard("9876500014")
        val offers = tab(dashboard, R.id.item_offer, OffersWebFragment::class.java)
        val web = firstOf(offers.requireView(), WebView::class.java)!!
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.endsWith("pages/offers?sso=" + PrefManager.getString("ssoatv")))
        assertTrue(PrefManager.getString("ssoatv")!!.isNotEmpty())
    }

    @Test
    fun fiboContactUsShowsTheHelpLineAndDialsIt() {
        val dashboard = openDashboard("9876500015")
        val fibo = tab(dashboard, R.id.item_fibo, DashboardFragment::class.java)
        val binding = DataBindingUtil.getBinding<FiboBinding>(fibo.requireView())!!
        AppFlow.idleUntil { binding.txtContactUs.isShown }
        binding.txtContactUs.performClick()
        val contact = AppFlow.open(AppFlow.nextScreen(dashboard)!!) as ContactUsActivity
        val contactBinding = DataBindingUtil.getBinding<ActivityContactUsBinding>(
            contact.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals("02000000000", contactBinding.txtPhone.text.toString())
        contactBinding.cardPhone.performClick()
        val dial = AppFlow.nextScreen(contact)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02000000000", dial.dataString)
    }

    @Test
    fun notificationCentreFromFiboShowsTheInbox() {
        val dashboard = openDashboard("9876500017")
        val fibo = tab(dashboard, R.id.item_fibo, DashboardFragment::class.java)
        val binding = DataBindingUtil.getBinding<FiboBinding>(fibo.requireView())!!
        AppFlow.idleUntil { binding.txtSeeNotification.isShown }
        binding.txtSeeNotification.performClick()
        val inbox = AppFlow.open(AppFlow.nextScreen(dashboard)!!)
        assertTrue(inbox is NotificationActivity)
        AppFlow.idleUntil { shownText(inbox.window.decorView, "No notifications yet") != null }
        assertNotNull(shownText(inbox.window.decorView, "No notifications yet"))
    }

    @Test
    fun webTileOpensThePageWithTheSsoTokenAndItsDashboardLinkCloses() {
        val dashboard = openDashboard("9876500019")
        tapTile(dashboard, 1)
        val intent = AppFlow.nextScreen(dashboard)!!
        assertEquals("Check your credit score", intent.getStringExtra("activity_title"))
        val url = intent.getStringExtra("web_url")!!
        assertTrue(url, url.endsWith("pages/credit-score?sso=" + PrefManager.getString("ssoatv")))
        val page = AppFlow.open(intent) as WebViewActivity
        val web = page.binding.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$url#dashboard")
        AppFlow.idleUntil { page.isFinishing }
        assertTrue(page.isFinishing)
    }

    @Test
    fun videoTileOpensThePlayerWithItsVideo() {
        val dashboard = openDashboard("9876500020")
        tapTile(dashboard, 0)
        val intent = AppFlow.nextScreen(dashboard)!!
        assertEquals("dQw4w9WgXcQ", intent.getStringExtra("video_id"))
        val player = AppFlow.open(intent)
        assertTrue(player is YoutubeActivity)
        assertTrue(firstOf(player.window.decorView, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView::class.java)!!.isShown)
    }
}
