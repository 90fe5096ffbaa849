/*
 * Drives the credit card activity through the waitlist pitch, card activation and application
 * flows. The CreditCard backend object records the journey status, OTPs and answers for each
 * mobile. Each test starts from a new install, logs in, opens the intent logIn returns, and reuses
 * that intent retargeted to CreditCardActivity. Helpers reach views through data binding. apply
 * walks the card offer, the bank OTP, the welcome and the onboarding pager up to the typed-address
 * page, and returns a lookup of pager pages by position. saveAddress, confirmIncome,
 * chooseOwnedHome and submitOtp then answer those pages in order.
 */
package com.obdetra.android.credit_card.views.activities

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.obdetra.android.credit_card.viewmodels.CcOnboardingViewModel
import app.cashback.ArchiveComponent
import app.cashback.CcDashboardFragment
import app.cashback.CreditCardMarketingFragment
import app.cashback.ForegroundFragment
import app.cashback.FragmentComponentR
import app.creditcard.otp.CcOtpVerificationBottomSheet
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CcConfirmNameBinding
import app.databinding.CcResidentialAddressInputLayoutBinding
import app.databinding.CcResidentialAddressSelectionLayoutBinding
import app.databinding.CcVerifyOtpBinding
import app.databinding.CcYearlySalaryInputLayoutBinding
import app.databinding.FragmentCcOnboardingBinding
import app.databinding.JourneyAcknowledgementBinding
import app.databinding.JourneyWelcomeBinding
import com.google.android.material.internal.CheckableImageButton
import app.databinding.LcmMarketingScreenBinding
import app.databinding.OtpVerificationBinding
import app.databinding.ResidenceTypeInputBinding
import app.databinding.CcMarketingBinding
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stub.backend.CreditCard
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class CreditCardActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /**
     * Every test starts from a fresh install, so journeys recorded for earlier mobiles do not
     * carry over.
     */
    @Before
    fun newInstall() = AppFlow.newInstall()

    private fun openCard(mobile: String): CreditCardActivity {
        val next = AppFlow.logIn(mobile)
        // The landing screen opened from logIn's intent serves as the Context for setClass; the
        // copied intent keeps its extras and only its target changes.
        return AppFlow.open(Intent(next).setClass(AppFlow.open(next), CreditCardActivity::class.java)) as CreditCardActivity
    }

    private fun marketing(activity: CreditCardActivity): CcMarketingBinding? {
        // as? gives null while the foreground holds another fragment or none, so callers keep
        // waiting instead of failing.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) as? CreditCardMarketingFragment
        // getBinding returns null for a view not inflated through data binding.
        return fragment?.view?.let { DataBindingUtil.getBinding(it) }
    }

    private fun swipe(view: View) {
        val time = SystemClock.uptimeMillis()
        // Down at x=1, then move and up at x=5000, far beyond any view's width, so a
        // swipe-to-confirm control sees a full drag; all three events share one timestamp.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to 5000f, MotionEvent.ACTION_UP to 5000f))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 1f, 0))
    }

    @Test
    fun statusWaitlistOpensThePitch() {
        val activity = openCard("9811100069")
        AppFlow.idleUntil { marketing(activity) != null }
        val binding = marketing(activity)!!
        // The waitlist pitch's first list has exactly two items.
        assertEquals(2, binding.listOne.adapter!!.itemCount)
    }

    @Test
    fun swipingOnTheWaitlistAsksToBeNotified() {
        val activity = openCard("9811100070")
        AppFlow.idleUntil { marketing(activity) != null }
        val binding = marketing(activity)!!
        assertEquals(View.GONE, binding.btnContinue.visibility) // only the swipe until it is done
        swipe(binding.btnConfirm)
        // Swiping must change this mobile's recorded journey to NOTIFICATION_ENABLED.
        AppFlow.idleUntil { CreditCard.journey("9811100070") == "NOTIFICATION_ENABLED" }
        assertEquals("NOTIFICATION_ENABLED", CreditCard.journey("9811100070"))
        // The continue button appears only after the swipe has been handled.
        assertTrue(binding.btnContinue.visibility == View.VISIBLE)
    }

    @Test
    fun swipingOnTheApprovedCardActivatesItWithTheBanksOtp() {
        val mobile = "9811100074"
        val next = AppFlow.logIn(mobile)
        // The card is approved before the card screen opens, so the screen starts on the approved
        // card.
        CreditCard.approveCard(mobile)
        val activity = AppFlow.open(Intent(next).setClass(AppFlow.open(next), CreditCardActivity::class.java)) as CreditCardActivity
        val current = { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        AppFlow.idleUntil { current() is FragmentComponentR }
        val pages = DataBindingUtil.getBinding<LcmMarketingScreenBinding>(current()!!.requireView())!!
        // Skipping the pages brings up the swipe control this test waits for.
        pages.btnSkip.performClick()
        AppFlow.idleUntil { pages.btnConfirm.visibility == View.VISIBLE }
        swipe(pages.btnConfirm)
        val sheet = { activity.supportFragmentManager.findFragmentByTag("CcOtpVerificationBottomSheet") as? CcOtpVerificationBottomSheet }
        // Waits for both the sheet's view and an OTP the backend sent, since the typed value
        // depends on that OTP.
        AppFlow.idleUntil { sheet()?.view != null && CreditCard.lastCardOtp(mobile) != null }
        val otp = DataBindingUtil.getBinding<OtpVerificationBinding>(sheet()!!.requireView())!!
        // The wrong OTP is chosen to differ from the one sent: if "111111" was sent, "222222" is
        // typed, otherwise "111111".
        otp.edOtp.setText(if (CreditCard.lastCardOtp(mobile) == "111111") "222222" else "111111")
        otp.btnSaveDetails.performClick()
        AppFlow.idleUntil { otp.otpInputLayout.error != null }
        assertEquals("Incorrect OTP", otp.otpInputLayout.error.toString())
        // A wrong OTP leaves the journey at APPROVED.
        assertEquals("APPROVED", CreditCard.journey(mobile))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the tap's debounce
        // Then the OTP actually sent is typed into the same field.
        otp.edOtp.setText(CreditCard.lastCardOtp(mobile))
        otp.btnSaveDetails.performClick()
        // The acknowledgement is looked up in the foreground fragment's child fragment manager,
        // not the activity's.
        val done = { current()?.childFragmentManager?.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view }
        AppFlow.idleUntil { done() != null }
        // The correct OTP moves the journey to CARD_ISSUED.
        assertEquals("CARD_ISSUED", CreditCard.journey(mobile))
        DataBindingUtil.getBinding<JourneyAcknowledgementBinding>(done()!!)!!.btnContinueCta.performClick()
        // Continuing from the acknowledgement replaces the foreground with the card dashboard.
        AppFlow.idleUntil { current() is CcDashboardFragment }
        assertTrue(current() is CcDashboardFragment)
    }

    /** Opens the application of [mobile], to whom the card is offered, with the bank's OTP, and answers its name question; the pages of its pager. */
    private fun apply(mobile: String): (Int) -> View? {
        val next = AppFlow.logIn(mobile)
        // The card is offered before the screen opens, so the marketing pitch with its swipe is
        // shown.
        CreditCard.offerCard(mobile)
        val activity = AppFlow.open(Intent(next).setClass(AppFlow.open(next), CreditCardActivity::class.java)) as CreditCardActivity
        val current = { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        AppFlow.idleUntil { marketing(activity) != null }
        swipe(marketing(activity)!!.btnConfirm)
        // The bank's OTP opens the applicant's details at the bank, then the welcome.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("CcOtpVerificationBottomSheet") as? CcOtpVerificationBottomSheet }
        // Waits for both the sheet and the OTP the bank sent to this mobile.
        AppFlow.idleUntil { sheet()?.view != null && CreditCard.lastBankOtp(mobile) != null }
        val otp = DataBindingUtil.getBinding<OtpVerificationBinding>(sheet()!!.requireView())!!
        otp.edOtp.setText(CreditCard.lastBankOtp(mobile))
        otp.btnSaveDetails.performClick()
        AppFlow.idleUntil { current() is ForegroundFragment && current()!!.view != null }
        // After the bank OTP, the activity's intent carries a card serial beginning with "CS".
        assertEquals("CS", activity.intent.getStringExtra("etcCardSerNo")!!.take(2))
        DataBindingUtil.getBinding<JourneyWelcomeBinding>(current()!!.requireView())!!.btnContinue.performClick()
        AppFlow.idleUntil { (current() as? ArchiveComponent)?.view != null }
        val pager = DataBindingUtil.getBinding<FragmentCcOnboardingBinding>(current()!!.requireView())!!.viewPager
        // A ViewPager2 keeps its pages in an inner RecyclerView, its first child; the view holder
        // is null until a page is laid out, so a null page means it has not been reached.
        val page = { position: Int -> (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView }
        AppFlow.idleUntil { page(0) != null }
        DataBindingUtil.getBinding<CcConfirmNameBinding>(page(0)!!)!!.btnContinue.performClick()
        // Confirming the name brings up the address choice at position 1.
        AppFlow.idleUntil { page(1) != null }
        // The address choice's consent box shows only to the bank's existing customers: none here.
        assertEquals(emptyList<CheckBox>(), AppFlow.shown(page(1)!!, CheckBox::class.java))
        // Adding a new address leads to the typed-address page at position 2, which is where apply
        // leaves the flow.
        DataBindingUtil.getBinding<CcResidentialAddressSelectionLayoutBinding>(page(1)!!)!!.tvAddNewAddress.performClick()
        AppFlow.idleUntil { page(2) != null }
        return page
    }

    /** Types a new delivery address at [pincode] on the application's address page and saves it. */
    private fun saveAddress(page: View, pincode: String) = DataBindingUtil.getBinding<CcResidentialAddressInputLayoutBinding>(page)!!.run {
        etFlatNo.setText("Flat 12 Rose Court")
        etCompleteAddress.setText("Hill Road")
        etArea.setText("Bandra West")
        etPincode.setText(pincode)
        etCity.setText("Mumbai")
        btnSaveAddress.performClick()
        // run returns the binding, so callers can read the page's error views afterwards.
        this
    }

    /** Types [income] as the yearly income on its page and confirms it. */
    private fun confirmIncome(page: View, income: String) = DataBindingUtil.getBinding<CcYearlySalaryInputLayoutBinding>(page)!!.run {
        etSalary.setText(income)
        // The binding is returned so callers can check tvError after a refused income.
        btnConfirmSalary.performClick()
        this
    }

    /** Answers the residence question, the page after the income, which follows the typed address page. */
    private fun chooseOwnedHome(page: (Int) -> View?) {
        // Position 4 is the residence page, reached after the address (2) and income (3) pages.
        AppFlow.idleUntil { page(4) != null }
        DataBindingUtil.getBinding<ResidenceTypeInputBinding>(page(4)!!)!!.btnOwned.performClick()
    }

    /** Types [otp] on the bank OTP page (once the bank sent one) and submits it. */
    private fun submitOtp(page: (Int) -> View?, mobile: String, otp: (String) -> String = { it }): CcVerifyOtpBinding {
        // Position 0 counts only once it is bound as the OTP page and the bank has sent an OTP.
        AppFlow.idleUntil { CreditCard.lastBankOtp(mobile) != null && page(0)?.let { DataBindingUtil.getBinding<CcVerifyOtpBinding>(it) } != null }
        // The screen submits only once the OTP's answer (its reference) has reached it.
        val host = generateSequence(FragmentManager.findFragment<Fragment>(page(0)!!)) { it.parentFragment }.first { it is ArchiveComponent }
        // ViewModelProvider on the host returns the view model scoped to that fragment, so this
        // reads the same applicationId the screen uses.
        AppFlow.idleUntil { ViewModelProvider(host)[CcOnboardingViewModel::class.java].applicationId != null }
        val binding = DataBindingUtil.getBinding<CcVerifyOtpBinding>(page(0)!!)!!
        // The OTP goes into the field named etSalary; the otp function maps the sent OTP to the
        // value typed, unchanged by default.
        binding.etSalary.setText(otp(CreditCard.lastBankOtp(mobile)!!))
        // The submit action is the input layout's end icon, found by endIcon.
        endIcon(binding.inputLayout).performClick()
        return binding
    }

    @Test
    fun applyingAnswersTheQuestionsAndSubmitsWithTheBanksOtp() {
        val mobile = "9811100071"
        val page = apply(mobile)
        saveAddress(page(2)!!, "400050")
        AppFlow.idleUntil { page(3) != null }
        confirmIncome(page(3)!!, "250000")
        chooseOwnedHome(page)
        submitOtp(page, mobile)
        AppFlow.idleUntil { CreditCard.journey(mobile) == "APPROVED" }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // the status is checked again 30 s after the submission
        // Unwraps ContextWrapper base contexts from the page's context until it reaches the
        // activity; first throws if none is an activity.
        val activity = page(0)!!.context.let { generateSequence(it) { (it as? android.content.ContextWrapper)?.baseContext }.first { it is CreditCardActivity } } as CreditCardActivity
        val done = { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)?.childFragmentManager?.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view }
        AppFlow.idleUntil { done() != null }
        assertTrue(done() != null)
        // Answers are keyed by question; each value is a JSON object whose field names are read
        // exactly as spelled here.
        assertEquals(400050, CreditCard.answers(mobile)["DELIVERY_ADDRESS"]!!.asJsonObject["pin"].asInt)
        assertEquals(250000, CreditCard.answers(mobile)["ANNUAL_INCOME"]!!.asJsonObject["annaulIncome"].asInt)
        assertEquals("OWNED", CreditCard.answers(mobile)["RESIDENCE_TYPE"]!!.asJsonObject["residenceType"].asString)
    }

    @Test
    fun anUnservedPincodeALowIncomeOrAWrongBankOtpIsRefusedOnItsPage() {
        val mobile = "9811100171"
        val page = apply(mobile)
        // Pincode 990001 must be refused with the message checked below.
        saveAddress(page(2)!!, "990001")
        val error = { page(2)?.let { DataBindingUtil.getBinding<CcResidentialAddressInputLayoutBinding>(it) }?.addressValidationErrorMsg?.message?.text?.toString() }
        AppFlow.idleUntil { !error().isNullOrEmpty() }
        assertEquals("We can't deliver the card to this pincode yet.", error())
        // The refusal keeps the pager on the address page, so the income page at position 3 is
        // never created.
        assertTrue(page(3) == null)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the tap's debounce
        saveAddress(page(2)!!, "400050")
        AppFlow.idleUntil { page(3) != null }
        // An income of 150000 shows the page's error, while 250000 below passes.
        val income = confirmIncome(page(3)!!, "150000")
        assertEquals(View.VISIBLE, income.tvError.visibility)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        confirmIncome(page(3)!!, "250000")
        chooseOwnedHome(page)
        // The OTP function types a value different from the one sent, as in the activation test.
        val otp = submitOtp(page, mobile) { if (it == "111111") "222222" else "111111" }
        AppFlow.idleUntil { otp.tvError.visibility == View.VISIBLE }
        assertEquals("Incorrect OTP", otp.tvError.text.toString())
        // A wrong bank OTP leaves the journey at JOURNEY_STARTED.
        assertEquals("JOURNEY_STARTED", CreditCard.journey(mobile))
    }

    /**
     * Depth-first search for a CheckableImageButton that has a click listener. A branch without
     * one throws, runCatching turns that into null, and the first matching branch in child order
     * wins; a view that is not a ViewGroup has no children.
     */
    private fun endIcon(view: View): View =
        if (view is CheckableImageButton && view.hasOnClickListeners()) view
        else (0 until ((view as? android.view.ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull {
            runCatching { endIcon((view as android.view.ViewGroup).getChildAt(it)) }.getOrNull()
        } ?: throw NoSuchElementException()
}
