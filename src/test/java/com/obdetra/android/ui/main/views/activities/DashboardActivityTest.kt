/*
 * Exercises DashboardActivity and the screens it opens under Robolectric: the home cards and
 * tiles, the bottom-navigation tabs, the More menu, the item_fibo tab, notifications, an ended
 * session and server maintenance. The companion helpers set up the path most tests take.
 * dashboardIntent logs in and skips PermissionActivity, openDashboard starts the dashboard, and
 * tab, tap, tapRow and tapTile act on views only once AppFlow.idleUntil sees them. shownText
 * searches the view tree depth first and matches only shown views. Tests check where a tap leads
 * by reading the started intent from AppFlow.nextScreen, and open it with AppFlow.open only to
 * assert on its content.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.DynamicTileMediaBinding
import app.databinding.ActivityContactUsBinding
import app.databinding.FiboBinding
import app.databinding.JourneyAcknowledgementBinding
import app.databinding.ItemMoreMenuBinding
import app.databinding.MoreFragmentBinding
import app.databinding.NotificationCenterItemBinding
import app.di.FibePrefs
import app.di.KeyPrefs
import app.di.PrefManager
import app.ui.hilt.ComponentV2
import app.ui.hilt.DashboardFragment
import app.ui.hilt.DashboardFragment2
import app.ui.hilt.OffersWebFragment
import com.moengage.core.internal.CoreRepository
import com.obdetra.android.R
import com.obdetra.android.credit_card.views.activities.CreditCardActivity
import com.obdetra.android.ui.main.views.fragments.ApplicationProcessFragment2
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import database.DbAdapter
import entity.InboxEntity
import stub.backend.AutoDebit
import stub.backend.Backend
import stub.backend.Dashboard
import stub.backend.Journey
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class DashboardActivityTest {

    /**
     * Points the app at the backend once for the class, before the install reset that runs before
     * each test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()

        /** Logs [mobile] in, skips the permissions and returns the intent of the dashboard the app routes to. */
        fun dashboardIntent(mobile: String): Intent {
            // The intent AppFlow.logIn returns must open PermissionActivity, or the cast fails.
            // Tapping btnSkip starts the dashboard, and nextScreen returns that intent without
            // opening it, so a test can open it more than once.
            val permission = AppFlow.open(AppFlow.logIn(mobile)) as PermissionActivity
            permission.findViewById<View>(R.id.btnSkip).performClick()
            return AppFlow.nextScreen(permission)!!
        }

        fun openDashboard(mobile: String) = AppFlow.open(dashboardIntent(mobile)) as DashboardActivity

        /** The shown text view under [root] whose text is [text], or null. */
        fun shownText(root: View, text: String): TextView? = when {
            // A match needs the whole text to be equal and isShown to be true. isShown is false
            // when the view or any ancestor is not visible, so hidden tabs and rows are skipped.
            root is TextView && root.text.toString() == text && root.isShown -> root
            // Searches children in order, depth first, and returns the first match found.
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
            else -> null
        }

        /** Taps the row showing [text] as the user does: the nearest view that listens for clicks. */
        fun tap(root: View, text: String) {
            AppFlow.idleUntil { shownText(root, text) != null }
            var view: View = shownText(root, text)!!
            // Climbs from the matched text through its parents to the first view with a click
            // listener, because rows often set the listener on a container. Some ancestor must
            // listen.
            while (!view.hasOnClickListeners()) view = view.parent as View
            view.performClick()
        }

        /** Shows the [tab] of the bottom navigation and returns its fragment once its view is up. */
        fun <T : Fragment> tab(dashboard: DashboardActivity, tab: Int, type: Class<T>): T {
            // Setting selectedItemId runs the navigation's selection as a tap would. The fragment
            // is found by its class's simple name used as a tag, so this helper only works for
            // tabs added under that tag.
            dashboard.binding.bottomNavigation.selectedItemId = tab
            AppFlow.idleUntil { dashboard.supportFragmentManager.findFragmentByTag(type.simpleName)?.view != null }
            return type.cast(dashboard.supportFragmentManager.findFragmentByTag(type.simpleName))!!
        }

        /** Taps the More menu's row labelled [text]. */
        fun tapRow(more: Fragment, text: String) {
            val list = DataBindingUtil.getBinding<MoreFragmentBinding>(more.requireView())!!.rvMoreItems
            // Rows are matched on tvLabel's text and shown state. The lambda re-reads the children
            // on each pass, because rows appear only after the list binds.
            val row = { (0 until list.childCount).map { DataBindingUtil.getBinding<ItemMoreMenuBinding>(list.getChildAt(it))!! }
                .firstOrNull { it.tvLabel.text.toString() == text && it.tvLabel.isShown } }
            AppFlow.idleUntil { row() != null }
            // The click goes to clTop, the row's container, which is the view that listens for
            // clicks.
            row()!!.clTop.performClick()
        }

        /** Taps the picture of the home screen's dynamic tile at [position] and returns the screen it opens. */
        fun tapTile(dashboard: DashboardActivity, position: Int): Intent {
            dashboard.findViewById<RecyclerView>(R.id.rv_dashboard).scrollToPosition(2) // down to the tiles
            // The wait needs the pager shown and holding more pages than position, so position
            // must be below the tile count.
            AppFlow.idleUntil { dashboard.findViewById<ViewPager2>(R.id.vp_salary_card)?.let { it.isShown && (it.adapter?.itemCount ?: 0) > position } == true }
            val pager = dashboard.findViewById<ViewPager2>(R.id.vp_salary_card)
            pager.currentItem = position
            // ViewPager2 keeps its pages in an inner RecyclerView as child 0. A holder for
            // position exists only once currentItem has moved to it and that page is bound.
            val pages = pager.getChildAt(0) as RecyclerView
            AppFlow.idleUntil { pages.findViewHolderForAdapterPosition(position) != null }
            DataBindingUtil.getBinding<DynamicTileMediaBinding>(pages.findViewHolderForAdapterPosition(position)!!.itemView)!!.imgMedia.performClick()
            // Returns the started intent without opening it, so a caller can either check its
            // extras or open it.
            return AppFlow.nextScreen(dashboard)!!
        }
    }

    @Before
    fun newInstall() = AppFlow.newInstall()

    @Test
    fun popupCtaOpensOffersAndTheAcknowledgedPopupStaysAway() {
        val mobile = "9876500013"
        // The intent is kept so the same logged-in user's dashboard can be opened a second time.
        val intent = dashboardIntent(mobile)
        val dashboard = AppFlow.open(intent) as DashboardActivity
        val home = dashboard.supportFragmentManager.findFragmentByTag(ComponentV2::class.java.simpleName)!!
        var popup: DialogFragment? = null
        // The popup is a DialogFragment in the home fragment's child manager, tagged
        // POPUP_DETAILS_FRAGMENT. also stores each lookup in popup so it can be used after the
        // wait.
        AppFlow.idleUntil { (home.childFragmentManager.findFragmentByTag("POPUP_DETAILS_FRAGMENT") as DialogFragment?).also { popup = it }?.view != null }
        tap(popup!!.requireView(), "See offers")
        AppFlow.idleUntil { dashboard.binding.bottomNavigation.selectedItemId == R.id.item_offer }
        assertEquals(R.id.item_offer, dashboard.binding.bottomNavigation.selectedItemId)
        // The backend records the seen popup after the tap, so the wait comes before the assert
        // that DIWALI_OFFER is the only popup recorded.
        AppFlow.idleUntil { Dashboard.seenPopups(mobile).isNotEmpty() }
        assertEquals(listOf("DIWALI_OFFER"), Dashboard.seenPopups(mobile))

        val again = AppFlow.open(intent) as DashboardActivity
        val home2 = again.supportFragmentManager.findFragmentByTag(ComponentV2::class.java.simpleName)!!
        // Once Complete your profile shows, the home has loaded. No popup fragment may be added
        // then, because the backend now lists that popup as seen.
        AppFlow.idleUntil { shownText(again.window.decorView, "Complete your profile") != null }
        assertNull(home2.childFragmentManager.findFragmentByTag("POPUP_DETAILS_FRAGMENT"))
    }

    @Test
    fun offersTabLoadsThePartnerOffersWithTheCustomersSsoToken() {
        val dashboard = openDashboard("9876500014")
        val offers = tab(dashboard, R.id.item_offer, OffersWebFragment::class.java)
        val web = offers.requireView().findViewById<WebView>(R.id.web_view_offer)
        // shadowOf gives the last URL loaded into the WebView without running a page. It must end
        // with the offers path plus the ssoatv preference value, and that value must be set.
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.endsWith("pages/offers?sso=" + PrefManager.getString("ssoatv")))
        assertTrue(PrefManager.getString("ssoatv")!!.isNotEmpty())
        dashboard.onBackPressed() // the page has no history: Back returns to the home tab
        assertEquals(R.id.item_home, dashboard.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun notificationCentreFromFiboShowsTheInbox() {
        val dashboard = openDashboard("9876500017")
        val fibo = tab(dashboard, R.id.item_fibo, DashboardFragment::class.java)
        val binding = DataBindingUtil.getBinding<FiboBinding>(fibo.requireView())!!
        // txtSeeNotification shows only once the tab has loaded, so it is waited for before the
        // click.
        AppFlow.idleUntil { binding.txtSeeNotification.isShown }
        binding.txtSeeNotification.performClick()
        // The started screen is opened so its content can be checked. For this newly installed
        // user the inbox shows its empty text.
        val inbox = AppFlow.open(AppFlow.nextScreen(dashboard)!!)
        assertTrue(inbox is NotificationActivity)
        AppFlow.idleUntil { shownText(inbox.window.decorView, "No notifications yet") != null }
        assertNotNull(shownText(inbox.window.decorView, "No notifications yet"))
    }


    @Test
    fun homeShowsTheApplicationCardTilesAndProductsAndTheCardContinuesTheApplication() {
        val dashboard = openDashboard("9876500011")
        val root = dashboard.window.decorView
        // The application card's limit text marks the home as loaded, after which the second card
        // line must also be shown.
        AppFlow.idleUntil { shownText(root, "Get limit up to \u20b95,00,000") != null }
        assertNotNull(shownText(root, "It takes less than 5 minutes"))
        dashboard.findViewById<RecyclerView>(R.id.rv_dashboard).scrollToPosition(3) // down to the products
        AppFlow.idleUntil { shownText(root, "Easy EMI") != null }
        assertNotNull(shownText(root, "Credit card"))
        assertNotNull(shownText(root, "Our products"))
        // Each tap is followed at once by its nextScreen check, which pairs every product with the
        // activity it starts. The dashboard stays in front, so every tap works on the same root.
        tap(root, "Instant cash")
        assertEquals(InstantCashActivity::class.java.name, AppFlow.nextScreen(dashboard)?.component?.className)
        tap(root, "Easy EMI")
        assertEquals(CheckoutActivity::class.java.name, AppFlow.nextScreen(dashboard)?.component?.className)
        tap(root, "Credit card")
        assertEquals(CreditCardActivity::class.java.name, AppFlow.nextScreen(dashboard)?.component?.className)
        // Scrolls back to the top so the application card is bound and shown for tap. Its target
        // must be JourneyActivity with JOURNEY_TYPE set to COMPLETE_PROFILE.
        dashboard.findViewById<RecyclerView>(R.id.rv_dashboard).scrollToPosition(0)
        tap(root, "Complete your profile")
        val journey = AppFlow.nextScreen(dashboard)!!
        assertEquals(JourneyActivity::class.java.name, journey.component?.className)
        assertEquals("COMPLETE_PROFILE", journey.getStringExtra("JOURNEY_TYPE"))
    }

    @Test
    fun tabsSwitchAndTheMoreMenuRowsOpenTheirScreens() {
        val dashboard = openDashboard("9876500012")
        // The home fragment is looked up before the switch so its hidden state can be checked
        // after it. Tabs hide and show fragments instead of replacing them, as the isHidden checks
        // show.
        val home = dashboard.supportFragmentManager.findFragmentByTag(ComponentV2::class.java.simpleName)!!
        val more = tab(dashboard, R.id.item_more, DashboardFragment2::class.java)
        assertTrue(home.isHidden)
        assertNotNull(shownText(more.requireView(), "My profile"))
        // Each More row starts an activity while the menu stays in front, so the next row is
        // tapped on the same fragment.
        tapRow(more, "Loan statement")
        assertEquals(LoanStatementActivity::class.java.name, AppFlow.nextScreen(dashboard)?.component?.className)
        tapRow(more, "Upgrade your limit")
        assertEquals(LimitEnhanceActivity::class.java.name, AppFlow.nextScreen(dashboard)?.component?.className)
        tab(dashboard, R.id.item_home, ComponentV2::class.java)
        // Hiding happens in a fragment transaction, so the wait lets it commit before the assert.
        AppFlow.idleUntil { more.isHidden }
        assertTrue(more.isHidden)
        assertTrue(!home.isHidden)
    }

    @Test
    fun aboutUsAndLearnOpenTheirPagesInTheApp() {
        val dashboard = openDashboard("9876500018")
        val more = tab(dashboard, R.id.item_more, DashboardFragment2::class.java)
        tapRow(more, "Learn")
        // The Learn row opens a WebViewActivity, and the URL it loaded is compared in full.
        val learn = AppFlow.open(AppFlow.nextScreen(dashboard)!!) as WebViewActivity
        assertEquals("https://portal.example/learn?src=mobile", shadowOf(learn.binding.webView).lastLoadedUrl)
        tapRow(more, "About us")
        val about = AppFlow.open(AppFlow.nextScreen(dashboard)!!) as AboutUsActivity
        // Tapping Lending partners on the About us screen starts the page that
        // assertLendingPartnersOpenFrom opens and checks.
        tap(about.window.decorView, "Lending partners")
        assertNotNull(shownText(about.window.decorView, "About us"))
        assertLendingPartnersOpenFrom(about)
    }

    @Test
    fun fiboFaqsOpenTheFaqPage() {
        val dashboard = openDashboard("9876500016")
        val fibo = tab(dashboard, R.id.item_fibo, DashboardFragment::class.java)
        val binding = DataBindingUtil.getBinding<FiboBinding>(fibo.requireView())!!
        // txtFreqAskQuestion being shown means the tab's rows have been drawn. Each row text is
        // then passed as the assert message, so a failure names the missing row.
        AppFlow.idleUntil { binding.txtFreqAskQuestion.isShown }
        for (row in listOf("Application status", "Notifications", "FAQs", "Chat with us", "Contact us")) {
            assertNotNull(row, shownText(binding.root, row))
        }
        tap(binding.root, "FAQs")
        val faq = AppFlow.open(AppFlow.nextScreen(dashboard)!!) as WebViewActivity
        // The FAQ page must show the title FAQ's, and the URL it loaded is compared in full.
        assertNotNull(shownText(faq.window.decorView, "FAQ's"))
        assertEquals("https://help.app.example/faq", shadowOf(faq.binding.webView).lastLoadedUrl)
    }

    @Test
    fun aWebPageTileOpensWithTheCustomersTokenAndItsDashboardLinkClosesIt() {
        val dashboard = openDashboard("9876500019")
        // Tile 1 is a web-page tile. The intent it starts is opened so its URL and title can be
        // checked.
        val page = AppFlow.open(tapTile(dashboard, 1)) as WebViewActivity
        val web = page.binding.webView
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("pages/credit-score?sso=" + PrefManager.getString("ssoatv")))
        assertNotNull(shownText(page.window.decorView, "Check your credit score"))
        // The page sends the user back through its #dashboard link.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, shadowOf(web).lastLoadedUrl + "#dashboard")
        // Passing a URL that ends in #dashboard to the page's WebViewClient makes the activity
        // finish.
        assertTrue(page.isFinishing)
    }

    @Test
    fun aVideoTileOpensThePlayerForItsVideo() {
        val dashboard = openDashboard("9876500020")
        val intent = tapTile(dashboard, 0)
        // Tile 0 is a video tile, and its intent carries the id in the video_id extra.
        assertEquals("dQw4w9WgXcQ", intent.getStringExtra("video_id"))
        val player = AppFlow.open(intent) as YoutubeActivity
        // The player activity must start with its progress indicator shown.
        assertTrue(player.findViewById<View>(R.id.progressIndicator).isShown)
    }

    @Test
    fun fiboContactUsShowsTheHelpLineAndDialsIt() {
        val dashboard = openDashboard("9876500015")
        val fibo = tab(dashboard, R.id.item_fibo, DashboardFragment::class.java)
        val binding = DataBindingUtil.getBinding<FiboBinding>(fibo.requireView())!!
        AppFlow.idleUntil { !binding.shimmerLoader.isShown } // the help details have come
        binding.txtContactUs.performClick()
        val contact = AppFlow.open(AppFlow.nextScreen(dashboard)!!) as ContactUsActivity
        // The screen's layout is the first child of android.R.id.content, and its generated
        // binding is looked up from there.
        val contactBinding = DataBindingUtil.getBinding<ActivityContactUsBinding>(
            contact.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals("02000000000", contactBinding.txtPhone.text.toString())
        // Tapping the phone card starts an ACTION_DIAL intent with the shown number as a tel: URI.
        // It opens the dialler rather than placing a call.
        contactBinding.cardPhone.performClick()
        val dial = AppFlow.nextScreen(contact)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02000000000", dial.dataString)
    }

    @Test
    fun savedDetailsContinueTheApplicationAndTheHomeGreetsByNameOnItsFirstLoad() {
        val mobile = "9876501101"
        val intent = dashboardIntent(mobile)
        val dashboard = AppFlow.open(intent) as DashboardActivity
        tap(dashboard.window.decorView, "Complete your profile")
        val journey = AppFlow.open(AppFlow.nextScreen(dashboard)!!) as FragmentActivity
        // Opens the personal-details step of the journey. The form that follows is an
        // ApplicationProcessFragment2 in frame_lay_foreground.
        tap(journey.window.decorView, journey.getString(R.string.cta_personal_details))
        val form = { journey.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) as? ApplicationProcessFragment2 }
        // form is a lambda, so each pass reads the current fragment. The wait needs that fragment
        // opened with isFromOptionMenu true and its first-name field shown.
        AppFlow.idleUntil { form()?.arguments?.getBoolean("isFromOptionMenu") == true && form()?.view?.findViewById<View>(R.id.etFirstName)?.isShown == true }
        val details = form()!!.requireView()
        details.findViewById<EditText>(R.id.etFirstName).setText("Asha")
        details.findViewById<EditText>(R.id.etLastName).setText("Rao")
        details.findViewById<View>(R.id.btnSalaried).performClick()
        details.findViewById<View>(R.id.btnSubmit).performClick()
        // Submitting the form shows a dialog tagged PanInputDialog. The PAN is typed there and
        // confirmed.
        AppFlow.idleUntil { journey.supportFragmentManager.findFragmentByTag("PanInputDialog")?.view != null }
        val pan = journey.supportFragmentManager.findFragmentByTag("PanInputDialog")!!.requireView()
        pan.findViewById<EditText>(R.id.etPan).setText("abcpe1234f")
        pan.findViewById<View>(R.id.btnConfirmPan).performClick()
        // The wait ends when Journey.answer for this mobile and 4 is set, which shows the
        // submission reached the backend.
        AppFlow.idleUntil { Journey.answer(mobile, 4) != null }

        // Opening the saved intent again shows the home, now with the card offering to continue
        // the application.
        val home = (AppFlow.open(intent) as DashboardActivity).window.decorView
        AppFlow.idleUntil { shownText(home, "Continue your application") != null }
        assertNotNull(shownText(home, "Hi Asha")) // the card's first load greets by name
    }

    @Test
    fun aCustomerWithALoanDueSeesTheRepaymentTileAndRepaysFromIt() {
        val dashboard = openDashboard("9876501102")
        val root = dashboard.window.decorView
        dashboard.findViewById<RecyclerView>(R.id.rv_dashboard).scrollToPosition(1) // below the application card
        AppFlow.idleUntil { shownText(root, "Next EMI due on the 5th") != null }
        assertNotNull(shownText(root, "\u20b912000"))
        assertNotNull(shownText(root, "Repay now"))
        // txt_repay_now must start RepaymentActivity. Only the started intent is checked.
        dashboard.findViewById<View>(R.id.txt_repay_now).performClick()
        assertEquals(RepaymentActivity::class.java.name, AppFlow.nextScreen(dashboard)?.component?.className)
    }

    @Test
    fun aHomeCardThatFailedToLoadLoadsAgainFromItsRetryButton() {
        val mobile = "9876501104"
        val intent = dashboardIntent(mobile)
        // The failure is set after login but before the dashboard opens, so the first card load
        // fails and offers Retry. The load after Retry must show the card.
        Dashboard.failNextCard(mobile)
        val root = (AppFlow.open(intent) as DashboardActivity).window.decorView
        tap(root, "Retry")
        AppFlow.idleUntil { shownText(root, "Complete your profile") != null }
        assertNotNull(shownText(root, "Complete your profile"))
    }

    @Test
    fun aCustomerPastKycSeesTheCashLimitTileWithItsHeaderAndAction() {
        val mobile = "9876501103"
        val intent = dashboardIntent(mobile)
        // Marks the three KYC steps COMPLETED in the backend's customer data before the dashboard
        // opens, so the first home load already sees them.
        for (step in listOf("poaStatus", "poiStatus", "bankDetailsStatus")) AutoDebit.customerData(mobile)["kyc.$step"] = "COMPLETED"
        val dashboard = AppFlow.open(intent) as DashboardActivity
        // ₹50000 being shown means the cash-limit tile has loaded. The header and action texts are
        // then read by their ids.
        AppFlow.idleUntil { shownText(dashboard.window.decorView, "\u20b950000") != null }
        assertEquals(listOf("Your available limit", "Withdraw cash"),
            listOf(R.id.txt_instant_cash_header, R.id.btn_instant_cash_action).map { dashboard.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun theReferAndLendingPartnerTilesOpenTheirScreens() {
        val dashboard = openDashboard("9876501801")
        val list = dashboard.findViewById<RecyclerView>(R.id.rv_dashboard)
        // Below the products, each section shows its title and link once it has drawn.
        for ((position, words) in listOf(4 to listOf("Offers", "See all"), 5 to listOf("Learn", "See all"),
                6 to listOf("Lending partners"), 7 to listOf("Refer and earn", "Refer now"))) {
            list.scrollToPosition(position)
            // The lambda re-reads the holder on each pass, because it exists only while its
            // position is bound.
            val item = { list.findViewHolderForAdapterPosition(position)?.itemView }
            AppFlow.idleUntil { item()?.let { shownText(it, words.last()) } != null }
            for (word in words) assertNotNull(word, shownText(item()!!, word))
        }
        list.scrollToPosition(7)
        // Waits for the click listener and not just the view, because the button is clicked next.
        AppFlow.idleUntil { dashboard.findViewById<View>(R.id.btn_refer_now)?.hasOnClickListeners() == true }
        assertNull("a stray Ok on the refer tile", shownText(dashboard.findViewById<View>(R.id.btn_refer_now).parent as View, "Ok"))
        dashboard.findViewById<View>(R.id.btn_refer_now).performClick()
        assertEquals(ReferEarnActivity::class.java.name, AppFlow.nextScreen(dashboard)?.component?.className)
        AppFlow.idleUntil { list.findViewHolderForAdapterPosition(6) != null }
        // Position 6, the lending-partners section, is clicked as a whole item. The page it starts
        // is checked by the same helper used from About us.
        list.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        assertLendingPartnersOpenFrom(dashboard)
    }

    @Test
    fun aNotificationShowsShareOnlyWithItsCode() {
        val dashboard = openDashboard("9876501701")
        val sdk = CoreRepository.getInstance()!! // two pushes reached the inbox: a coupon and a reminder
        // The rows are written straight into the inbox table through CoreRepository's dbAdapter
        // and mapper. The first payload adds couponCode and shareCodeText to its JSON, and the
        // second adds nothing.
        for ((title, code) in listOf("Cashback for you" to ",\"couponCode\":\"CASH100\",\"shareCodeText\":\"Use CASH100\"", "Your EMI is due" to "")) {
            sdk.dbAdapter.insert(DbAdapter.TABLE_INBOX, sdk.mapper.toInboxValues(
                InboxEntity(-1, "{\"gcm_title\":\"$title\",\"gcm_alert\":\"Open the app\"$code}", System.currentTimeMillis(), 0, 0, "", "c1")))
        }
        val fibo = tab(dashboard, R.id.item_fibo, DashboardFragment::class.java)
        tap(fibo.requireView(), "Notifications")
        val inbox = AppFlow.open(AppFlow.nextScreen(dashboard)!!).window.decorView
        AppFlow.idleUntil { shownText(inbox, "Your EMI is due") != null && shownText(inbox, "Cashback for you") != null }
        // Builds a row's binding by binding NotificationCenterItemBinding to the title's parent,
        // which must be the row's root view.
        val row = { title: String -> NotificationCenterItemBinding.bind(shownText(inbox, title)!!.parent as View) }
        assertEquals("CASH100", row("Cashback for you").tvReferralCode.text.toString())
        assertTrue(row("Cashback for you").btnShare.isShown)
        assertFalse(row("Your EMI is due").btnShare.isShown)
    }

    /** The acknowledgement screen [host] shows, once it is up. */
    private fun acknowledgement(host: androidx.fragment.app.FragmentManager): JourneyAcknowledgementBinding {
        // Takes the manager as an argument because the acknowledgement is added in different
        // places: the home fragment's child manager for an ended session, and the splash
        // activity's manager for maintenance.
        AppFlow.idleUntil { host.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view != null }
        return DataBindingUtil.getBinding(host.findFragmentByTag("acknowledgement__Dialog_Fragment")!!.requireView())!!
    }

    @Test
    fun aSessionEndedElsewhereAsksToLogInAgainAndReLoginClearsTheSession() {
        val mobile = "9876500094"
        val intent = dashboardIntent(mobile)
        Dashboard.endSession(mobile) // the customer logged in on another phone
        val dashboard = AppFlow.open(intent) as DashboardActivity
        val home = dashboard.supportFragmentManager.findFragmentByTag(ComponentV2::class.java.simpleName)!!
        val ack = acknowledgement(home.childFragmentManager)
        assertEquals("Please login again", ack.tvQue.text.toString())
        assertEquals("Re login", ack.btnContinueCta.text.toString())
        // Checked before the tap, so that fatv being null afterwards shows that Re login removed
        // it.
        assertNotNull(PrefManager.getString("fatv"))
        ack.btnContinueCta.performClick()
        val splash = AppFlow.nextScreen(dashboard)!!
        assertEquals(SplashScreenActivity::class.java.name, splash.component?.className)
        // Compares flags exactly: NEW_TASK plus CLEAR_TASK and nothing else, so the splash starts
        // a new task with no screens left behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.flags)
        assertNull(PrefManager.getString("fatv")) // signed out on this phone
        assertNotNull(PrefManager.getString("firszhak")) // the server certificate stays
    }

    @Test
    fun aServerUnderMaintenanceAtTheStartIsShownAndItsButtonClosesTheApp() {
        // Maintenance is switched on before the splash is built. finally switches it off so later
        // tests see a normal backend even if an assert fails.
        Backend.maintenance(true)
        try {
            // setup() takes the splash through create, start and resume, so its start-up request
            // has been sent before the acknowledgement is awaited.
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            val ack = acknowledgement(splash.supportFragmentManager)
            assertEquals("Under maintenance", ack.tvQue.text.toString()) // the server's own title and message
            assertEquals("We are improving our services. Please try again after some time.", ack.tvCaption.text.toString())
            assertEquals(splash.getString(R.string.okay_got_it_exclamation), ack.btnContinueCta.text.toString())
            assertFalse(splash.isFinishing)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the user reads it (taps within a second of the start are ignored)
            ack.btnContinueCta.performClick()
            assertTrue(splash.isFinishing)
            // The splash finishes without starting any next activity, so the button closes the app
            // rather than going on.
            assertNull(shadowOf(splash).nextStartedActivity)
        } finally {
            Backend.maintenance(false)
        }
    }

    /** The lending-partners page opens from [screen], titled and at its address. */
    private fun assertLendingPartnersOpenFrom(screen: android.app.Activity) {
        // Takes the intent that screen started and opens it as a WebViewActivity. It then checks
        // the title and the full URL the page loaded.
        val partners = AppFlow.open(AppFlow.nextScreen(screen)!!) as WebViewActivity
        assertNotNull(shownText(partners.window.decorView, "Lending partners"))
        assertEquals("https://portal.lender.example/lending-partners?src=mobile", shadowOf(partners.binding.webView).lastLoadedUrl)
    }
}
