package com.obdetra.android.credit_card.views.activities

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.cashback.ArchiveComponent
import app.cashback.CcDashboardFragment
import app.cashback.CreditCardMarketingFragment
import app.cashback.ForegroundFragment
import app.cashback.FragmentComponentR
import app.creditcard.otp.CcOtpVerificationBottomSheet
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CcConfirmNameBinding
import app.databinding.CcVerifyOtpBinding
import app.databinding.CcYearlySalaryInputLayoutBinding
import app.databinding.FragmentCcOnboardingBinding
import app.databinding.JourneyAcknowledgementBinding
import app.databinding.JourneyWelcomeBinding
import com.google.android.material.internal.CheckableImageButton
import app.databinding.LcmMarketingScreenBinding
import app.databinding.OtpVerificationBinding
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

    @Before
    fun newInstall() = AppFlow.newInstall()

    private fun openCard(mobile: String): CreditCardActivity {
        val next = AppFlow.logIn(mobile)
        return AppFlow.open(Intent(next).setClass(AppFlow.open(next), CreditCardActivity::class.java)) as CreditCardActivity
    }

    private fun marketing(activity: CreditCardActivity): CcMarketingBinding? {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) as? CreditCardMarketingFragment
        return fragment?.view?.let { DataBindingUtil.getBinding(it) }
    }

    private fun swipe(view: View) {
        val time = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to 5000f, MotionEvent.ACTION_UP to 5000f))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 1f, 0))
    }

    @Test
    fun statusWaitlistOpensThePitch() {
        val activity = openCard("9811100069")
        AppFlow.idleUntil { marketing(activity) != null }
        val binding = marketing(activity)!!
        assertEquals(2, binding.listOne.adapter!!.itemCount)
    }

    @Test
    fun swipingOnTheWaitlistAsksToBeNotified() {
        val activity = openCard("9811100070")
        AppFlow.idleUntil { marketing(activity) != null }
        val binding = marketing(activity)!!
        swipe(binding.btnConfirm)
        AppFlow.idleUntil { CreditCard.journey("9811100070") == "NOTIFICATION_ENABLED" }
        assertEquals("NOTIFICATION_ENABLED", CreditCard.journey("9811100070"))
        assertTrue(binding.btnContinue.visibility == View.VISIBLE)
    }

    @Test
    fun swipingOnTheApprovedCardActivatesItWithTheBanksOtp() {
        val mobile = "9811100074"
        val next = AppFlow.logIn(mobile)
        CreditCard.approveCard(mobile)
        val activity = AppFlow.open(Intent(next).setClass(AppFlow.open(next), CreditCardActivity::class.java)) as CreditCardActivity
        val current = { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        AppFlow.idleUntil { current() is FragmentComponentR }
        val pages = DataBindingUtil.getBinding<LcmMarketingScreenBinding>(current()!!.requireView())!!
        pages.btnSkip.performClick()
        AppFlow.idleUntil { pages.btnConfirm.visibility == View.VISIBLE }
        swipe(pages.btnConfirm)
        val sheet = { activity.supportFragmentManager.findFragmentByTag("CcOtpVerificationBottomSheet") as? CcOtpVerificationBottomSheet }
        AppFlow.idleUntil { sheet()?.view != null && CreditCard.lastCardOtp(mobile) != null }
        val otp = DataBindingUtil.getBinding<OtpVerificationBinding>(sheet()!!.requireView())!!
        otp.edOtp.setText(CreditCard.lastCardOtp(mobile))
        otp.btnSaveDetails.performClick()
        val done = { current()?.childFragmentManager?.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view }
        AppFlow.idleUntil { done() != null }
        assertEquals("CARD_ISSUED", CreditCard.journey(mobile))
        DataBindingUtil.getBinding<JourneyAcknowledgementBinding>(done()!!)!!.btnContinueCta.performClick()
        AppFlow.idleUntil { current() is CcDashboardFragment }
        assertTrue(current() is CcDashboardFragment)
    }

    @Test
    fun applyingAnswersTheQuestionsAndSubmitsWithTheBanksOtp() {
        val mobile = "9811100071"
        val next = AppFlow.logIn(mobile)
        CreditCard.offerCard(mobile)
        val activity = AppFlow.open(Intent(next).setClass(AppFlow.open(next), CreditCardActivity::class.java)) as CreditCardActivity
        val current = { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        AppFlow.idleUntil { marketing(activity) != null }
        swipe(marketing(activity)!!.btnConfirm)
        AppFlow.idleUntil { current() is ForegroundFragment && current()!!.view != null }
        DataBindingUtil.getBinding<JourneyWelcomeBinding>(current()!!.requireView())!!.btnContinue.performClick()
        AppFlow.idleUntil { (current() as? ArchiveComponent)?.view != null }
        val pager = DataBindingUtil.getBinding<FragmentCcOnboardingBinding>(current()!!.requireView())!!.viewPager
        val page = { position: Int -> (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView }
        AppFlow.idleUntil { page(0) != null }
        DataBindingUtil.getBinding<CcConfirmNameBinding>(page(0)!!)!!.btnContinue.performClick()
        AppFlow.idleUntil { pager.currentItem == 1 && page(1) != null }
        val income = DataBindingUtil.getBinding<CcYearlySalaryInputLayoutBinding>(page(1)!!)!!
        income.etSalary.setText("250000")
        income.btnConfirmSalary.performClick()
        AppFlow.idleUntil { CreditCard.lastBankOtp(mobile) != null && page(0)?.let { DataBindingUtil.getBinding<CcVerifyOtpBinding>(it) } != null }
        val otp = DataBindingUtil.getBinding<CcVerifyOtpBinding>(page(0)!!)!!
        otp.etSalary.setText(CreditCard.lastBankOtp(mobile))
        endIcon(otp.inputLayout).performClick()
        AppFlow.idleUntil { CreditCard.journey(mobile) == "APPROVED" }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // the status is checked again 30 s after the submission
        val done = { current()?.childFragmentManager?.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view }
        AppFlow.idleUntil { done() != null }
        assertTrue(done() != null)
        assertEquals(250000, CreditCard.answers(mobile)["ANNUAL_INCOME"]!!.asJsonObject["annaulIncome"].asInt)
    }

    private fun endIcon(view: View): View =
        if (view is CheckableImageButton && view.hasOnClickListeners()) view
        else (0 until ((view as? android.view.ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull {
            runCatching { endIcon((view as android.view.ViewGroup).getChildAt(it)) }.getOrNull()
        } ?: throw NoSuchElementException()
}
