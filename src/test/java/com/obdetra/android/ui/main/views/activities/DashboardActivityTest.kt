package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.databinding.ActivityContactUsBinding
import app.databinding.FiboBinding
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
    }

    @Before
    fun newInstall() = AppFlow.newInstall()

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
        val web = offers.requireView().findViewById<WebView>(R.id.web_view_offer)
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.endsWith("pages/offers?sso=" + PrefManager.getString("ssoatv")))
        assertTrue(PrefManager.getString("ssoatv")!!.isNotEmpty())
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

}
