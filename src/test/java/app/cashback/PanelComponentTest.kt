/*
 * Drives the card journey end to end under Robolectric. A test logs in, has the CreditCard stub
 * issue a card and book spends or close statements, and opens CreditCardActivity. It then works
 * the screens by clicks and typed text and checks both the views and what the stub recorded.
 * Screens swap in R.id.frame_lay_foreground, so lookups are lambdas read afresh on each poll of
 * AppFlow.idleUntil rather than views held once. typeCardOtp and signIn reach the dashboard
 * through the OTP sign-in. confirmWithCardOtp answers the OTP sheet that blocking, usage changes,
 * statement mailing and EMI conversion open, and openFirstSpend reaches a spend's details. One
 * test checks ActivityLifecycleTracker's reports on its own.
 */
package app.cashback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.creditcard.otp.ConfirmSheetDialog
import app.databinding.BottomSheetGenericsBinding
import app.databinding.CashStoriesItemBinding
import app.databinding.CcLimitBinding
import app.databinding.CcRewardFragmentBinding
import app.databinding.FragmentCcRepaymentTransferViaOtherAppBinding
import app.databinding.CcControlsBinding
import app.databinding.CcCurrentStatementBinding
import app.databinding.CcPastStatementBinding
import app.databinding.CcPastStatementListBinding
import app.databinding.CcStatementBinding
import app.databinding.ConvertEmiBinding
import app.databinding.CreditCardStatementDetailsBinding
import app.databinding.OtpVerificationBinding
import app.databinding.BirthdateInputBinding
import app.databinding.BottomsheetRaiseDisputeBinding
import app.databinding.JourneyAcknowledgementBinding
import app.databinding.TransDomesticBinding
import app.databinding.CcTransInternationalBinding
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.obdetra.android.workers.ClearCardDataWorker
import app.di.FibePrefs
import app.util.ActivityLifecycleTracker
import app.util.AppStateListener
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import com.obdetra.android.credit_card.views.fragments.CcControlsFragment
import org.junit.Assert.assertEquals
import com.obdetra.android.R
import com.obdetra.android.credit_card.views.activities.CreditCardActivity
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stub.backend.CreditCard
import testing.AppFlow

/**
 * SDK 35 with the app's own Application class makes Robolectric create that application for each
 * test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class PanelComponentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    @Before
    fun newInstall() = AppFlow.newInstall()

    /** Opens the card screen of [mobile], whose card the bank issued, and types [otp] (the OTP the bank sent) on its sign-in. */
    private fun typeCardOtp(mobile: String, spends: Double = 0.0, otp: (String) -> String = { it }): Pair<() -> Fragment?, View> {
        // Returns the foreground lookup plus the sign-in's view, so callers can read its error
        // after the click. otp turns the code the stub generated into what is typed, and leaves it
        // unchanged by default.
        val next = AppFlow.logIn(mobile)
        CreditCard.issueCard(mobile)
        // Spends are booked only when positive; the default 0.0 books none.
        if (spends > 0) CreditCard.spend(mobile, "Department store", spends)
        // AppFlow.open(next) shows the screen that follows login. That activity serves as the
        // context for a copy of next aimed at CreditCardActivity, so the extras of next carry
        // over.
        val activity = AppFlow.open(Intent(next).setClass(AppFlow.open(next), CreditCardActivity::class.java)) as CreditCardActivity
        val current = { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        // Waits for both the sign-in fragment and a generated OTP, since the code is read from the
        // stub further down.
        AppFlow.idleUntil { current() is PanelComponent && CreditCard.lastCardOtp(mobile) != null }
        val login = current()!!.requireView()
        val resend = login.findViewById<TextView>(R.id.txt_otp_resend_time)
        AppFlow.idleUntil { resend.text.any { it.isDigit() } } // the app has the OTP's reference: its timer runs
        login.findViewById<EditText>(R.id.edt_passcode).setText(otp(CreditCard.lastCardOtp(mobile)))
        login.findViewById<View>(R.id.btn_save_details).performClick()
        // The lookup is returned rather than the fragment because the dashboard replaces the
        // sign-in in the same container.
        return current to login
    }

    private fun signIn(mobile: String, spends: Double = 0.0): () -> Fragment? {
        val (current, login) = typeCardOtp(mobile, spends)
        assertEquals(View.GONE, login.findViewById<View>(R.id.txt_otp_error).visibility) // no error before the answer
        AppFlow.idleUntil { current() is CcDashboardFragment }
        // If the dashboard never came, the message names the foreground fragment and the error's
        // visibility.
        assertTrue("${current()} error shown: ${login.findViewById<View>(R.id.txt_otp_error).visibility}", current() is CcDashboardFragment)
        return current
    }

    @Test
    fun signInWithTheOtpTheBankSentOpensTheCardDashboard() {
        assertTrue(signIn("9811100072")() is CcDashboardFragment)
    }

    @Test
    fun movingToAnotherScreenThatStopsTheLastWithin100msReportsNoBackground() {
        // startedCount is private, so it is set through reflection on the object instance itself.
        ActivityLifecycleTracker::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.setInt(ActivityLifecycleTracker, 0) // a fresh process
        val events = mutableListOf<String>()
        val listener = object : AppStateListener {
            override fun onAppForeground() { events += "foreground" }
            override fun onAppBackground() { events += "background" }
        }
        // The first activity is started, and its reports get 200 ms to run, before the listener is
        // attached, so nothing from it is recorded.
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        ActivityLifecycleTracker.addListener(listener)
        // The second activity starts before the first stops, so one activity stays started
        // throughout. The 200 ms idle lets any delayed report run before the listener is removed,
        // and the list must stay empty.
        Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        ActivityLifecycleTracker.removeListener(listener)
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun aWrongOrShortCardOtpKeepsTheSignInWithItsError() {
        // otp maps the real code "111111" to "222222" and any other code to "111111", so the typed
        // code never matches what the stub generated.
        val (current, login) = typeCardOtp("9811100172", 0.0) { if (it == "111111") "222222" else "111111" }
        val error = login.findViewById<TextView>(R.id.txt_otp_error)
        AppFlow.idleUntil { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(error.context.getString(R.string.enter_valid_otp), error.text.toString())
        assertTrue(current() is PanelComponent)
        // Hidden by hand, so the check after the short code proves that this tap shows the error
        // again.
        error.visibility = View.GONE
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the tap's debounce
        login.findViewById<EditText>(R.id.edt_passcode).setText("12")
        login.findViewById<View>(R.id.btn_save_details).performClick()
        // Checked with no idling after the click, so the two-digit code must be refused during the
        // click itself.
        assertEquals(View.VISIBLE, error.visibility)
    }

    @Test
    fun aCardOtpTheBankDidNotGenerateShowsTheTechnicalIssue() {
        val mobile = "9811100573"
        val next = AppFlow.logIn(mobile)
        CreditCard.issueCard(mobile)
        // Unlike typeCardOtp, this does not wait for an OTP. With the stub told not to generate
        // one, the acknowledgement inside PanelComponent's children must come up titled
        // cc_tech_issue_title.
        CreditCard.generateNoCardOtp(mobile)
        val activity = AppFlow.open(Intent(next).setClass(AppFlow.open(next), CreditCardActivity::class.java)) as CreditCardActivity
        val current = { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        // Yields the dialog's view only while PanelComponent is in front.
        val ack = { (current() as? PanelComponent)?.childFragmentManager?.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view }
        AppFlow.idleUntil { ack() != null }
        assertTrue("no acknowledgement on ${current()}", ack() != null)
        assertEquals(activity.getString(R.string.cc_tech_issue_title), DataBindingUtil.getBinding<JourneyAcknowledgementBinding>(ack()!!)!!.tvQue.text.toString())
    }

    @Test
    fun theDashboardShowsTheCardsLimits() {
        val dashboard = signIn("9811100073")()!!.requireView()
        val available = dashboard.findViewById<TextView>(R.id.txt_available_limit_amount)
        // Accepts the amount in either grouping, 1,00,000 or 100,000; the assertion checks the
        // "00,000" that both share.
        AppFlow.idleUntil { available.text.contains("1,00,000") || available.text.contains("100,000") }
        assertTrue(available.text.toString(), available.text.contains("00,000"))
    }

    /** Types [date] (dd-MM-yyyy) into the birthdate sheet the dashboard opened, and confirms it. */
    private fun giveBirthdate(activity: androidx.fragment.app.FragmentActivity, date: String) {
        // Read afresh on each poll and use, since the sheet can be found by tag in the activity's
        // manager only once it has been added.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("BirthdateDialogFragment")?.view?.let { DataBindingUtil.getBinding<BirthdateInputBinding>(it) } }
        AppFlow.idleUntil { sheet() != null }
        sheet()!!.etBirthdate.setText(date)
        sheet()!!.btnConfirmBirthdate.performClick()
    }

    @Test
    fun theDashboardListsOffersAndShowsTheCardNumberAndCvvAfterTheBirthDateAndCopiesTheNumber() {
        val mobile = "9811100084"
        val current = signIn(mobile, spends = 800.0)
        val dashboard = current()!!.requireView()
        val offers = dashboard.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_offers)
        AppFlow.idleUntil { offers.adapter != null }
        assertEquals(1, offers.adapter!!.itemCount) // cashback where the card was used
        val activity = current()!!.requireActivity()
        val error = dashboard.findViewById<TextView>(R.id.txtCardDetailError)
        // The first date, 02-03-1991, must be refused with "Birth date does not match"; after
        // btnRetry, the second date, 01-01-1990, opens the details.
        dashboard.findViewById<View>(R.id.txt_see_card_details).performClick()
        giveBirthdate(activity, "02-03-1991")
        AppFlow.idleUntil { error.text.isNotEmpty() }
        assertEquals("Birth date does not match", error.text.toString())
        dashboard.findViewById<View>(R.id.btnRetry).performClick()
        giveBirthdate(activity, "01-01-1990")
        val card = CreditCard.card(mobile)
        val number = dashboard.findViewById<TextView>(R.id.txt_card_number)
        AppFlow.idleUntil { number.text.isNotEmpty() }
        // Spaces are stripped because the number is shown in groups.
        assertEquals(card["cardNumber"], number.text.toString().replace(" ", ""))
        dashboard.findViewById<View>(R.id.btnShowDetails).performClick()
        // The CVV is read right after the click, with no idling.
        assertEquals(card["cvv2"], dashboard.findViewById<TextView>(R.id.txt_cvv).text.toString())
        dashboard.findViewById<View>(R.id.img_copy_card_number).performClick()
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(card["cardNumber"], clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Revealing the details must leave exactly one job, still ENQUEUED, under the tag of
        // ClearCardDataWorker's class name.
        val clear = { WorkManager.getInstance(activity).getWorkInfosByTag(ClearCardDataWorker::class.java.name).get().map { it.state } }
        AppFlow.idleUntil { WorkInfo.State.ENQUEUED in clear() }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), clear())
    }

    /** The birthdate sheet that Android restores after closing the app in the background still opens the card's details. */
    @Test
    fun aBirthdateSheetRestoredByTheSystemStillShowsTheCardNumber() {
        val mobile = "9811100086"
        val current = signIn(mobile)
        val activity = current()!!.requireActivity()
        current()!!.requireView().findViewById<View>(R.id.txt_see_card_details).performClick()
        AppFlow.idleUntil { activity.supportFragmentManager.findFragmentByTag("BirthdateDialogFragment")?.view != null }
        // Saves the activity's state and builds a new CreditCardActivity from the same intent and
        // that Bundle. The birthdate sheet comes back from the saved fragment state, and
        // confirming it there must still reveal the number.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        val restored = Robolectric.buildActivity(CreditCardActivity::class.java, activity.intent).setup(saved).get()
        giveBirthdate(restored, "01-01-1990")
        // Read through the restored activity's manager, so the first activity's views play no part
        // in the check.
        val number = { restored.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)?.view?.findViewById<TextView>(R.id.txt_card_number)?.text }
        AppFlow.idleUntil { !number().isNullOrEmpty() }
        assertEquals(CreditCard.card(mobile)["cardNumber"], number().toString().replace(" ", ""))
    }

    @Test
    fun theLimitDetailsShowTheAvailableLimitAndTheAccountToPayTheBillInto() {
        val mobile = "9811100078"
        val current = signIn(mobile)
        // Books 1,200 and closes the statement. Off a 1,00,000 limit that leaves 98,800 available
        // and 1,200 to pay, the two values the wait below needs.
        CreditCard.spend(mobile, "Corner grocer", 1200.0)
        CreditCard.closeStatement(mobile)
        current()!!.requireView().findViewById<View>(R.id.txt_see_details).performClick()
        val limits = { current()?.view?.let { DataBindingUtil.getBinding<CcLimitBinding>(it) } }
        AppFlow.idleUntil { limits()?.tvAvailableLimit?.text?.contains("98,800") == true && limits()!!.tvAmount.text.contains("1,200") }
        assertTrue(current() is CardLimitDetailsFragment)
        assertTrue(limits()!!.tvAvailableLimit.text.toString(), limits()!!.tvAvailableLimit.text.contains("98,800"))
        limits()!!.btnPayNow.performClick()
        val account = { (current() as? BeneficiaryDetailsFragment)?.view?.let { DataBindingUtil.getBinding<FragmentCcRepaymentTransferViaOtherAppBinding>(it) } }
        AppFlow.idleUntil { account() != null }
        // The account screen must show the 1,200 due, and its copy icon must put textValue7's text
        // on the clipboard.
        assertTrue(account()!!.textLabel12.text.toString(), account()!!.textLabel12.text.contains("1,200"))
        account()!!.ivCopy.performClick()
        val clipboard = current()!!.requireContext().getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(account()!!.textValue7.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theCashbackScreenShowsTheCashbackEarned() {
        // 12,500 of spends must show a cashback total of 125, one hundredth of that amount.
        val current = signIn("9811100079", spends = 12500.0)
        // The screen's stories start again each time they end (CashbackFragment.onComplete), so Robolectric's
        // free-running frames would keep the looper busy for good: here a frame comes only as the clock advances.
        ShadowChoreographer.setPaused(true)
        try {
            current()!!.requireView().findViewById<View>(R.id.card_cashback).performClick()
            val total = { (current() as? CashbackFragment)?.view?.findViewById<TextView>(R.id.txt_total_cb_amount)?.text ?: "" }
            AppFlow.idleUntil { total().isNotEmpty() }
            assertEquals("125", total().toString())
        } finally {
            // In finally, so frames run freely again for the tests that follow, even when the
            // assertion fails.
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun theCashbackScreensStoriesShowEachTitleAboveItsLine() {
        val current = signIn("9811100085")
        ShadowChoreographer.setPaused(true) // as above: the stories start again each time they end
        try {
            current()!!.requireView().findViewById<View>(R.id.card_cashback).performClick()
            // ViewPager2's first child is its RecyclerView; the story is the holder at adapter
            // position 0, which is null until it is laid out.
            val story = {
                (current() as? CashbackFragment)?.view?.let { DataBindingUtil.getBinding<CcRewardFragmentBinding>(it) }
                    ?.pager?.let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }
                    ?.let { DataBindingUtil.getBinding<CashStoriesItemBinding>(it) }
            }
            AppFlow.idleUntil { story() != null }
            assertEquals("Cashback on spends", story()!!.titleText.text.toString())
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun theCardControlsShowTheUsageAndBlockTheCardForGoodWithTheCardOtp() {
        val mobile = "9811100075"
        val current = signIn(mobile)
        current()!!.requireView().findViewById<View>(R.id.cl_card_controls).performClick()
        val controls = { current()?.view?.let { DataBindingUtil.getBinding<CcControlsBinding>(it) } }
        AppFlow.idleUntil { (controls()?.tabLayout?.tabCount ?: 0) > 1 } // the tabs come with the inquiry's answer
        assertTrue(current() is CcControlsFragment)
        // Once the tabs have arrived, the second one must be International.
        assertEquals("International", controls()!!.tabLayout.getTabAt(1)!!.text)
        val activity = current()!!.requireActivity()
        // lastOrNull picks the newest ConfirmSheetDialog, because blocking for good opens a second
        // sheet after the first.
        val sheet = { activity.supportFragmentManager.fragments.lastOrNull { it is ConfirmSheetDialog }?.view?.let { DataBindingUtil.getBinding<BottomSheetGenericsBinding>(it) } }
        controls()!!.cardBlockCard.performClick()
        AppFlow.idleUntil { sheet() != null }
        val first = sheet()!!
        first.btnNegative.performClick() // block for good
        // Waits, by identity, for a sheet other than the first: the confirmation that follows it.
        AppFlow.idleUntil { sheet()?.let { it !== first } == true }
        sheet()!!.btnPositive.performClick()
        confirmWithCardOtp(activity, mobile)
        // The stub's BLCK status and an acknowledgement among the controls' children together mark
        // the block as done.
        AppFlow.idleUntil { CreditCard.cardStatus(mobile) == "BLCK" && current()?.childFragmentManager?.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view != null }
        assertEquals("BLCK", CreditCard.cardStatus(mobile))
        assertTrue(current()?.childFragmentManager?.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view != null)
    }

    @Test
    fun theCardControlsKeepAUsageChangeAndATemporaryBlock() {
        val mobile = "9811100175"
        val current = signIn(mobile)
        val controls = { current()?.view?.let { DataBindingUtil.getBinding<CcControlsBinding>(it) } }
        // The domestic page is the first DialogComponent among the controls' child fragments.
        val domestic = { (current() as? CcControlsFragment)?.childFragmentManager?.fragments?.firstOrNull { it is DialogComponent }?.view?.let { DataBindingUtil.getBinding<TransDomesticBinding>(it) } }
        current()!!.requireView().findViewById<View>(R.id.cl_card_controls).performClick()
        AppFlow.idleUntil { domestic() != null }
        // Online use starts off, so switching it on is a change the reopened screen must show.
        assertTrue(!domestic()!!.switchTwo.isChecked)
        assertEquals("", domestic()!!.switchTwo.text.toString()) // the switch stands beside its title and shows no word of its own
        domestic()!!.switchTwo.isChecked = true // online use
        domestic()!!.btnSubmit.performClick()
        val activity = current()!!.requireActivity()
        confirmWithCardOtp(activity, mobile)
        val done = { (current() as? CcControlsFragment)?.childFragmentManager?.fragments?.firstOrNull { it is DialogComponent }?.childFragmentManager?.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view }
        AppFlow.idleUntil { done() != null }
        assertTrue(CreditCard.onlineUsage(mobile))
        DataBindingUtil.getBinding<JourneyAcknowledgementBinding>(done()!!)!!.btnContinueCta.performClick()
        AppFlow.idleUntil { current() is CcDashboardFragment && current()!!.view != null }
        current()!!.requireView().findViewById<View>(R.id.cl_card_controls).performClick()
        AppFlow.idleUntil { domestic() != null }
        assertTrue(domestic()!!.switchTwo.isChecked) // the change was kept
        val sheet = { activity.supportFragmentManager.fragments.lastOrNull { it is ConfirmSheetDialog }?.view?.let { DataBindingUtil.getBinding<BottomSheetGenericsBinding>(it) } }
        controls()!!.cardBlockCard.performClick()
        AppFlow.idleUntil { sheet() != null }
        sheet()!!.btnPositive.performClick() // block for now
        confirmWithCardOtp(activity, mobile)
        // A block for now must set the stub's status to "I", not the "BLCK" of a block for good.
        AppFlow.idleUntil { CreditCard.cardStatus(mobile) == "I" }
        assertEquals("I", CreditCard.cardStatus(mobile))
    }

    @Test
    fun theInternationalTabKeepsOnlineUseApartFromContactless() {
        val mobile = "9811100176"
        val current = signIn(mobile)
        val controls = { current()?.view?.let { DataBindingUtil.getBinding<CcControlsBinding>(it) } }
        // The international page is the first SheetComponent among the controls' child fragments;
        // its acknowledgement is looked up in that page's own children.
        val tab = { (current() as? CcControlsFragment)?.childFragmentManager?.fragments?.firstOrNull { it is SheetComponent } }
        val international = { tab()?.view?.let { DataBindingUtil.getBinding<CcTransInternationalBinding>(it) } }
        // Used twice: once to change the switch, and again after the return to the dashboard to
        // read what was kept.
        val open = {
            current()!!.requireView().findViewById<View>(R.id.cl_card_controls).performClick()
            AppFlow.idleUntil { (controls()?.tabLayout?.tabCount ?: 0) > 1 } // the tabs come with the inquiry's answer
            controls()!!.tabLayout.getTabAt(1)!!.select()
            AppFlow.idleUntil { international() != null }
        }
        open()
        val contactless = international()!!.switchFour.isChecked
        // Online use is flipped from whatever it started as, so the kept value differs from the
        // first one either way.
        val online = !international()!!.switchTwo.isChecked
        international()!!.switchTwo.isChecked = online
        international()!!.btnSubmit.performClick()
        val activity = current()!!.requireActivity()
        confirmWithCardOtp(activity, mobile)
        val done = { tab()?.childFragmentManager?.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view }
        AppFlow.idleUntil { done() != null }
        DataBindingUtil.getBinding<JourneyAcknowledgementBinding>(done()!!)!!.btnContinueCta.performClick()
        AppFlow.idleUntil { current() is CcDashboardFragment && current()!!.view != null }
        open()
        assertEquals(online, international()!!.switchTwo.isChecked) // the change was kept as online use
        assertEquals(contactless, international()!!.switchFour.isChecked) // and contactless stayed as it was
    }

    /** Types the OTP the bank sent into the card's OTP sheet the screen opened, and confirms it. */
    private fun confirmWithCardOtp(activity: androidx.fragment.app.FragmentActivity, mobile: String) {
        // The sheet is looked up by tag in the activity's manager; the wait also needs the stub to
        // have generated the OTP that is then typed.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("CcOtpVerificationBottomSheet") }
        AppFlow.idleUntil { sheet()?.view != null && CreditCard.lastCardOtp(mobile) != null }
        val otp = DataBindingUtil.getBinding<OtpVerificationBinding>(sheet()!!.requireView())!!
        otp.edOtp.setText(CreditCard.lastCardOtp(mobile))
        otp.btnSaveDetails.performClick()
    }

    /**
     * Finds the first page of the given type among the tabs' child fragments and returns its
     * binding, or null while it has no view; T is taken from the call site.
     */
    private fun <T : androidx.databinding.ViewDataBinding> pageOf(tabs: Fragment, type: Class<out Fragment>): T? =
        tabs.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view?.let { DataBindingUtil.getBinding(it) }

    @Test
    fun theStatementsListTheSpendsAndMailAPastStatement() {
        val mobile = "9811100076"
        val current = signIn(mobile)
        // The 1,200 booked before the statement closes goes to the past statement; the 450 after
        // it is the one entry the current list must show.
        CreditCard.spend(mobile, "Corner grocer", 1200.0)
        CreditCard.closeStatement(mobile)
        CreditCard.spend(mobile, "Cafe", 450.0)
        current()!!.requireView().findViewById<View>(R.id.cl_transactions).performClick()
        AppFlow.idleUntil { (current() as? FragmentComponentW)?.let { pageOf<CcCurrentStatementBinding>(it, MenuComponent::class.java) }?.rvCurrentStatement?.adapter?.itemCount == 1 }
        val tabs = current() as FragmentComponentW
        // Position 1 is the past statements page.
        DataBindingUtil.getBinding<CcStatementBinding>(tabs.requireView())!!.viewPager.currentItem = 1
        val past = { pageOf<CcPastStatementBinding>(tabs, FragmentComponentJ::class.java)?.rvPastStatement }
        AppFlow.idleUntil { past()?.findViewHolderForAdapterPosition(0) != null }
        past()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val statement = { (current() as? PastStatementFragment)?.view?.let { DataBindingUtil.getBinding<CcPastStatementListBinding>(it) } }
        // The past statement lists its one spend; mailing it asks for the card OTP.
        AppFlow.idleUntil { statement()?.recyclerView?.adapter?.itemCount == 1 }
        statement()!!.btnEmailStatement.performClick()
        confirmWithCardOtp(current()!!.requireActivity(), mobile)
        AppFlow.idleUntil { CreditCard.emailedStatements(mobile).isNotEmpty() }
        assertEquals(1, CreditCard.emailedStatements(mobile).size)
    }

    /** Opens the details of the current statement's first spend. */
    private fun openFirstSpend(current: () -> Fragment?) {
        // Opens the transactions, taps the first spend of the current statement and waits for
        // FragmentComponentZ to be in front.
        current()!!.requireView().findViewById<View>(R.id.cl_transactions).performClick()
        val spends = { (current() as? FragmentComponentW)?.let { pageOf<CcCurrentStatementBinding>(it, MenuComponent::class.java) }?.rvCurrentStatement }
        AppFlow.idleUntil { spends()?.findViewHolderForAdapterPosition(0) != null }
        spends()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppFlow.idleUntil { current() is FragmentComponentZ }
    }

    /** The dispute sheet that Android restores after closing the app in the background still shows the spend's transaction id. */
    @Test
    fun aDisputeSheetRestoredByTheSystemStillShowsTheTransactionId() {
        val mobile = "9811100088"
        val current = signIn(mobile)
        CreditCard.spend(mobile, "Phone store", 2400.0)
        openFirstSpend(current)
        val activity = current()!!.requireActivity()
        // The sheet's text must begin with "Transaction ID: T" and read the same after the
        // activity is rebuilt from saved state.
        current()!!.view!!.let { DataBindingUtil.getBinding<CreditCardStatementDetailsBinding>(it) }!!.btnRaiseDispute.performClick()
        val sheet = { screen: androidx.fragment.app.FragmentActivity -> screen.supportFragmentManager.findFragmentByTag("TransactionIdDialog")?.view?.let { DataBindingUtil.getBinding<BottomsheetRaiseDisputeBinding>(it) }?.statusText?.text?.toString() }
        AppFlow.idleUntil { sheet(activity) != null }
        assertTrue(sheet(activity)!!.startsWith("Transaction ID: T"))
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        val restored = Robolectric.buildActivity(CreditCardActivity::class.java, activity.intent).setup(saved).get()
        AppFlow.idleUntil { sheet(restored) != null }
        assertEquals(sheet(activity), sheet(restored))
    }

    @Test
    fun aSpendOfTheCurrentStatementConvertsToEmi() {
        val mobile = "9811100077"
        val current = signIn(mobile)
        // A single spend of 24,000. The plan offered must read 12 months, and confirming must
        // leave the stub with one conversion at "12".
        CreditCard.spend(mobile, "Phone store", 24000.0)
        openFirstSpend(current)
        current()!!.view!!.let { DataBindingUtil.getBinding<CreditCardStatementDetailsBinding>(it) }!!.btnConvertEmi.performClick()
        val plan = { (current() as? DetailComponent)?.view?.let { DataBindingUtil.getBinding<ConvertEmiBinding>(it) } }
        AppFlow.idleUntil { plan()?.interestText?.text?.any { it.isDigit() } == true }
        assertEquals("12 months", plan()!!.maxAmountText.text.toString())
        assertEquals("Monthly instalment", plan()!!.emiText.text.toString())
        plan()!!.btnConfirmTenure.performClick()
        AppFlow.idleUntil { current() is FragmentComponentT }
        // btn_convert_now on FragmentComponentT asks for the card OTP before EmiStatusFragment is
        // shown.
        current()!!.requireView().findViewById<View>(R.id.btn_convert_now).performClick()
        confirmWithCardOtp(current()!!.requireActivity(), mobile)
        AppFlow.idleUntil { current() is EmiStatusFragment }
        assertTrue(current() is EmiStatusFragment)
        assertEquals(listOf("12"), CreditCard.convertedToEmi(mobile).values.toList())
    }
}
