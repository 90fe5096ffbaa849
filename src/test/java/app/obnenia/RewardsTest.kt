/*
 * Runs the rewards features end to end against the stub backend. They are the dashboard's rewards
 * tab with its coin, spin and game rows, the result dialogs for the wheel and the games, coin
 * details, buying vouchers with enough or too few coins, the level pages and the permissions
 * milestone. openRewards, row, wheel and engagement are shared helpers. openRewards also stores
 * the dashboard it opens, and the game test reads started activities from it. Each test logs in
 * with its own mobile number. The balance asserts work out only if that customer starts with 500
 * coins.
 */
package app.obnenia

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.CoinsDetailBinding
import app.databinding.FortuneWheelDialogBinding
import app.databinding.GamesSliderBinding
import app.databinding.SpinWheelBinding2
import app.databinding.VoucherItemBinding
import com.obdetra.android.R
import com.obdetra.android.enagagement.views.activities.EngagementActivity
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.DashboardActivityTest.Companion.dashboardIntent
import com.obdetra.android.ui.main.views.activities.DashboardActivityTest.Companion.shownText
import com.obdetra.android.ui.main.views.activities.DashboardActivityTest.Companion.tab
import com.obdetra.android.ui.main.views.activities.DashboardActivityTest.Companion.tap
import com.obdetra.android.ui.main.views.activities.PermissionActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.Rewards
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class RewardsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    /**
     * Set only by openRewards, so reading it in a test that never called openRewards throws.
     */
    private lateinit var dashboard: DashboardActivity

    /**
     * Logs [mobile] in and opens the dashboard's Rewards tab a second time: the first visit plays the
     * intro animation, which never ends here (Robolectric leaves the window hidden, so Lottie never
     * starts it), and the rows show from then on.
     */
    private fun openRewards(mobile: String): EngagementDashboardFragment {
        val intent = dashboardIntent(mobile)
        tab(AppFlow.open(intent) as DashboardActivity, R.id.item_my_fibe, EngagementDashboardFragment::class.java)
        // Opens the same intent again, and the activity from this second open is the one kept and
        // used.
        dashboard = AppFlow.open(intent) as DashboardActivity
        val rewards = tab(dashboard, R.id.item_my_fibe, EngagementDashboardFragment::class.java)
        // The level text appearing shows that the tab's rows are bound.
        AppFlow.idleUntil { shownText(rewards.requireView(), "Bronze Upgrade") != null }
        return rewards
    }

    /** The dashboard row at [position], scrolled to, once its data is in. */
    private fun row(rewards: Fragment, position: Int, ready: (View) -> Boolean): View {
        // The rows hold data only once their holders are bound, so each call scrolls first and
        // then waits on the caller's check.
        val list = rewards.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(position)
        // No holder yet gives null, and comparing with true turns that into false, so the wait
        // goes on.
        AppFlow.idleUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.let(ready) == true }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun wheel(host: Fragment): FortuneWheelDialogBinding {
        // The wheel dialog lives in the host fragment's child fragment manager. It shows the spin
        // result, the game result and the voucher allotment.
        AppFlow.idleUntil { (host.childFragmentManager.findFragmentByTag("Fortune_Wheel_Dialog_Fragment") as DialogFragment?)?.view != null }
        val dialog = host.childFragmentManager.findFragmentByTag("Fortune_Wheel_Dialog_Fragment") as DialogFragment
        return DataBindingUtil.getBinding(dialog.requireView())!!
    }

    private fun engagement(journey: String, mobile: String): EngagementActivity {
        AppFlow.logIn(mobile)
        // JOURNEY_TYPE picks the engagement screen. The tests use VIEW_COIN_DETAILS,
        // VIEW_MORE_COUPONS, VIEW_UPGRADE_DETAILS and MILESTONE.
        val intent = Intent(RuntimeEnvironment.getApplication(), EngagementActivity::class.java).putExtra("JOURNEY_TYPE", journey)
        return AppFlow.open(intent) as EngagementActivity
    }

    @Test
    fun rewardsTabShowsLevelCoinsSpinAndGames() {
        val rewards = openRewards("9876501901")
        // Rows 1, 2 and 4 hold coins, the spin and the games. Row 3 is the coupon strip used in a
        // later test.
        assertNotNull(shownText(row(rewards, 1) { shownText(it, "500") != null }, "500"))
        assertNotNull(shownText(row(rewards, 2) { shownText(it, "You have 1 spin left") != null }, "You have 1 spin left"))
        assertNotNull(shownText(row(rewards, 4) { shownText(it, "Use 100 SparkCoins to play and win") != null }, "Use 100 SparkCoins to play and win"))
    }

    @Test
    fun spinningTheWheelCreditsTheCoinsItStopsAtAndUsesTheSpin() {
        val rewards = openRewards("9876501902")
        val spinTile = row(rewards, 2) { shownText(it, "You have 1 spin left") != null }
        DataBindingUtil.getBinding<SpinWheelBinding2>(spinTile)!!.btnSpinNow.performClick()
        val wheel = wheel(rewards)
        wheel.btPlayCta.performClick()
        // 510 is the 500 starting coins plus the 10 the wheel stops at. Both the result and the
        // balance are awaited, since they may arrive at different times.
        AppFlow.idleUntil { wheel.clResult.isShown && Rewards.balance("9876501902") == 510 }
        assertEquals(510, Rewards.balance("9876501902"))
        assertEquals("You have won", wheel.textLabelFour.text.toString())
        // tvCoin shows the new balance, not the 10 won.
        assertEquals("510", wheel.tvCoin.text.toString())

        wheel.btOkay.performClick() // no spin left: the wheel closes and the tile goes
        // After the last spin the spin tile leaves the list, so its text disappears from the tab.
        AppFlow.idleUntil { shownText(rewards.requireView(), "You have 1 spin left") == null }
        assertNull(shownText(rewards.requireView(), "You have 1 spin left"))
    }

    @Test
    fun aFinishedGameShowsItsRewardAndPaysIt() {
        val mobile = "9876501903"
        val rewards = openRewards(mobile)
        val games = row(rewards, 4) { shownText(it, "Use 100 SparkCoins to play and win") != null }
        DataBindingUtil.getBinding<GamesSliderBinding>(games)!!.btnStartGame.performClick()
        // The game is started for a result from the dashboard activity, so its intent is read from
        // that activity's shadow.
        val started = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals("GAME", started.intent.getStringExtra("URL_FOR"))
        val game = AppFlow.open(started.intent) as WebViewActivity
        // Walks the decor view's tree level by level, each level holding the children of the
        // previous level's ViewGroups. The walk stops when a level is empty, and the first WebView
        // found is kept.
        val web = generateSequence(listOf(game.window.decorView)) { views -> views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<WebView>().first()
        // Reports the game URL with the end-game route as finished loading. The activity then
        // finishes with RESULT_OK.
        shadowOf(web).webViewClient.onPageFinished(web, started.intent.getStringExtra("web_url") + "#/endgame")
        assertEquals(Activity.RESULT_OK, shadowOf(game).resultCode)
        // Robolectric does not pass results back between activities by itself. The game's result
        // is handed to the dashboard by hand, and the dashboard then opens the result wheel.
        shadowOf(dashboard).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(game).resultIntent)

        val wheel = wheel(rewards)
        // The subtitle shows the 150 won. The wait is on it because the dialog shows before the
        // result arrives.
        AppFlow.idleUntil { wheel.textSubtitle.text.toString() == "150" }
        assertEquals("You have won", wheel.textLabelFour.text.toString())
        assertEquals("550", wheel.tvCoin.text.toString())
        assertEquals(550, Rewards.balance(mobile)) // 100 to play, 150 won
    }

    @Test
    fun coinDetailsShowTheBalanceHistoryAndTheCoinsEncyclopedia() {
        // A separate account with the same 500 starting coins, shown on the coin details screen.
        val activity = engagement("VIEW_COIN_DETAILS", "9876501905")
        val root = activity.window.decorView
        AppFlow.idleUntil { shownText(root, "500") != null }
        assertNotNull(shownText(root, "500"))
        // The total earnings card opens the coin history, where the welcome bonus is listed.
        activity.findViewById<View>(R.id.cvTotalEarning).performClick()
        AppFlow.idleUntil { shownText(root, "Welcome bonus") != null }
        assertNotNull(shownText(root, "Welcome bonus"))
        activity.onBackPressed()
        // Back returns to coin details. The encyclopedia entry is clicked only once it is visible
        // again.
        AppFlow.idleUntil { activity.findViewById<View>(R.id.clObneNia)?.isShown == true }
        activity.findViewById<View>(R.id.clObneNia).performClick()
        AppFlow.idleUntil { shownText(root, "Spin the wheel") != null }
        assertNotNull(shownText(root, "Spin the wheel"))
    }

    @Test
    fun buyingAVoucherWithCoinsTakesItsPriceAndRefusesWhenCoinsFallShort() {
        val mobile = "9876501906"
        val activity = engagement("VIEW_MORE_COUPONS", mobile)
        val root = activity.window.decorView
        AppFlow.idleUntil { shownText(root, "200") != null }
        tap(root, "200") // the Amazon voucher's price
        // 500 minus the 200 price leaves 300.
        AppFlow.idleUntil { Rewards.balance(mobile) == 300 }
        assertEquals(300, Rewards.balance(mobile))
        // The fragment in the foreground frame hosts the allotment dialog in its child fragment
        // manager, so wheel looks there.
        val offers = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!
        val wheel = wheel(offers)
        AppFlow.idleUntil { wheel.textLabelFour.text.toString() == "Voucher allotted" }
        assertEquals("Voucher allotted", wheel.textLabelFour.text.toString())
        // The dialog is closed before the next tap, so the second price is tapped on the offers
        // list.
        wheel.btOkay.performClick()

        tap(root, "1000") // MakeMyTrip: more than the 300 left
        // The refusal dialog uses its own tag in the same child fragment manager.
        AppFlow.idleUntil { offers.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view != null }
        assertNotNull(shownText(offers.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")!!.requireView(), "Not enough coins"))
        // A refused purchase leaves the 300 coins untouched.
        assertEquals(300, Rewards.balance(mobile))
    }

    @Test
    fun aCouponTheCoinsDoNotCoverIsRefusedOnTheCoinsScreen() {
        val mobile = "9876501909"
        val activity = engagement("VIEW_COIN_DETAILS", mobile)
        val root = activity.window.decorView
        val coupons = activity.findViewById<RecyclerView>(R.id.rvCoupons)
        // The third coupon exists only once the adapter holds more than two items. Scrolling to it
        // then binds its row so its price can be tapped.
        AppFlow.idleUntil { (coupons.adapter?.itemCount ?: 0) > 2 }
        coupons.scrollToPosition(2)
        tap(root, "1000") // MakeMyTrip: more than the 500 coins
        val coins = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!
        // The coins fragment, not the activity, hosts the refusal dialog.
        AppFlow.idleUntil { coins.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view != null }
        assertNotNull(shownText(coins.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")!!.requireView(), "Not enough coins"))
        // The refusal takes nothing, so the starting 500 coins remain.
        assertEquals(500, Rewards.balance(mobile))
    }

    @Test
    fun aCouponBoughtOnTheCoinsScreenLeavesTheCouponsShown() {
        val mobile = "9876501912"
        val activity = engagement("VIEW_COIN_DETAILS", mobile)
        val coupons = activity.findViewById<RecyclerView>(R.id.rvCoupons)
        AppFlow.idleUntil { (coupons.adapter?.itemCount ?: 0) > 2 }
        tap(coupons, "200") // the Amazon voucher's price
        // Buying on this screen must leave the coupon list visible. The wait covers both the debit
        // and the list.
        AppFlow.idleUntil { Rewards.balance(mobile) == 300 && coupons.isShown }
        assertEquals(300, Rewards.balance(mobile))
        assertTrue(coupons.isShown)
    }

    @Test
    fun aCouponTheCoinsDoNotCoverIsRefusedOnTheRewardsTab() {
        val mobile = "9876501910"
        val rewards = openRewards(mobile)
        // Row 3 holds a nested coupon list. It counts as ready once that list has more than two
        // items, so the third one can be scrolled to.
        val strip = row(rewards, 3) { (it.findViewById<RecyclerView>(R.id.rvCoupons)?.adapter?.itemCount ?: 0) > 2 }
        strip.findViewById<RecyclerView>(R.id.rvCoupons).scrollToPosition(2)
        tap(strip, "1000") // MakeMyTrip: more than the 500 coins
        AppFlow.idleUntil { rewards.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view != null }
        assertNotNull(shownText(rewards.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")!!.requireView(), "Not enough coins"))
        // The balance stays at 500 after the refusal.
        assertEquals(500, Rewards.balance(mobile))
    }

    /** The details of a bought voucher, which the server refuses: the refusal shows in the server's words. */
    @Test
    fun voucherDetailsTheServerRefusesAreShownInItsWords() {
        // This customer's voucher details are refused by the stub backend.
        val mobile = "9876501965"
        val activity = engagement("VIEW_COIN_DETAILS", mobile)
        val coupons = activity.findViewById<RecyclerView>(R.id.rvCoupons)
        AppFlow.idleUntil { (coupons.adapter?.itemCount ?: 0) > 2 }
        tap(coupons, "200") // the Amazon voucher's price
        AppFlow.idleUntil { Rewards.balance(mobile) == 300 }
        val coins = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!
        // offers is the binding of a layout included in coin details. Its view more link swaps the
        // foreground fragment for OffersFragment.
        DataBindingUtil.getBinding<CoinsDetailBinding>(coins.requireView())!!.offers.tvViewMoreOffers.performClick()
        AppFlow.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) is OffersFragment }
        val offers = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!
        // The list is read again on each call, because the fragment's view may not exist yet when
        // the wait starts.
        val list = { offers.view?.findViewById<RecyclerView>(R.id.rv_tenure) }
        AppFlow.idleUntil { list()?.findViewHolderForAdapterPosition(0) != null }
        DataBindingUtil.getBinding<VoucherItemBinding>(list()!!.findViewHolderForAdapterPosition(0)!!.itemView)!!.ivInfo.performClick()
        AppFlow.idleUntil { offers.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view != null }
        // The server's refusal text appears as it is in the acknowledgement dialog.
        assertNotNull(shownText(offers.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")!!.requireView(), "Offer not found"))
    }

    @Test
    fun aLoaderClosedBeforeItIsOnScreenDoesNotStay() {
        val rewards = openRewards("9876501911")
        rewards.showLoading()
        rewards.hideLoading() // the answer came before the loader was drawn
        // Idling for a second runs any delayed show of the loader. hideLoading must stop it even
        // though it came before the loader was drawn.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNull(rewards.childFragmentManager.findFragmentByTag("progress_dialog"))
    }

    @Test
    fun levelUpgradeShowsTheLevelsBenefitsAndTheGoalsToTheNext() {
        val activity = engagement("VIEW_UPGRADE_DETAILS", "9876501907")
        val root = activity.window.decorView
        AppFlow.idleUntil { shownText(root, "Bronze benefits") != null }
        // The benefits of the current level are listed on the first page.
        assertNotNull(shownText(root, "10% extra coins on every game"))
        // Unlocking the next level opens a goals sheet that names the permissions still needed.
        activity.findViewById<View>(R.id.clUnlockNextLevel).performClick()
        AppFlow.idleUntil { activity.supportFragmentManager.findFragmentByTag("GoalsBottomSheet")?.view != null }
        assertNotNull(shownText(activity.supportFragmentManager.findFragmentByTag("GoalsBottomSheet")!!.requireView(), "Share location, SMS and notifications"))
        // Moving the pager to index 1 shows the next level's page.
        activity.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        AppFlow.idleUntil { shownText(root, "Silver benefits") != null }
        assertNotNull(shownText(root, "Silver benefits"))
    }

    @Test
    fun allowingPermissionsCompletesTheMilestoneAndRaisesTheLevel() {
        val activity = engagement("MILESTONE", "9876501908")
        val root = activity.window.decorView
        // Both the current level and the Allow button must be on screen before the first tap.
        AppFlow.idleUntil { shownText(root, "You are at BRONZE level") != null && shownText(root, "Allow") != null }
        // Skip grants nothing: the milestones load again and the level stays.
        tap(root, "Allow")
        // The permission screen is started for a result. The test opens it, skips, and hands its
        // result back by hand, as Robolectric does not deliver it.
        val skipped = shadowOf(activity).nextStartedActivityForResult
        val skip = AppFlow.open(skipped.intent) as PermissionActivity
        skip.findViewById<View>(R.id.btnSkip).performClick()
        AppFlow.idleUntil { skip.isFinishing }
        shadowOf(activity).receiveResult(skipped.intent, shadowOf(skip).resultCode, shadowOf(skip).resultIntent)
        val loading = activity.findViewById<View>(R.id.shimmer_view_container)
        // The loading shimmer shows right after the result, because the milestones reload.
        assertTrue(loading.isShown)
        AppFlow.idleUntil { !loading.isShown }
        assertNotNull(shownText(root, "You are at BRONZE level"))

        tap(root, "Allow")
        // The second Allow starts the permission screen with the ENGAGEMENT journey type.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("ENGAGEMENT", started.intent.getStringExtra("JOURNEY_TYPE"))
        val permissions = AppFlow.open(started.intent) as PermissionActivity
        // Agreeing makes the screen request runtime permissions, and the shadow records the
        // request.
        permissions.findViewById<View>(R.id.btnAgree).performClick()
        val asked = shadowOf(permissions).lastRequestedPermission
        // The shadow application grants exactly the permissions that were asked for. The callback
        // then gets a GRANTED result for each one, in an array as long as the list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        permissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        AppFlow.idleUntil { permissions.isFinishing }
        // Passing the granted result back completes the milestone, and the level shown rises to
        // SILVER.
        shadowOf(activity).receiveResult(started.intent, shadowOf(permissions).resultCode, shadowOf(permissions).resultIntent)
        AppFlow.idleUntil { shownText(root, "You are at SILVER level") != null }
        assertNotNull(shownText(root, "You are at SILVER level"))
    }
}
