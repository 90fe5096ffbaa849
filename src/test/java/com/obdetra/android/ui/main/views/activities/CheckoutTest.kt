/*
 * Drives CheckoutActivity under Robolectric against the backend that AppFlow points the app at. It
 * covers the order list, the choice of plan, OTP confirmation, the down payment and the school-fee
 * order. Each test logs in a mobile number and opens the activity. It then uses AppFlow.idleUntil
 * to wait until a fragment in frame_lay_foreground, or a dialog found by its tag, has a view, and
 * only then reads that view's data binding. The helpers chain: bookOnEmi ends in confirmWithOtp
 * and returns the payment-mode binding that payByUpi works on, and tuitionFee returns the fees
 * binding that the fee tests submit or edit. RecyclerViews are measured and laid out by hand
 * before getChildAt, because Robolectric creates no rows until they are laid out.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.ack.AcknowledgementFragment
import app.bottomsheet.ConfirmationDialog
import app.databinding.BottomsheetSaveQuitBinding
import app.databinding.CheckoutConfirmationBinding
import app.databinding.CheckoutDetailsBinding
import app.databinding.CheckoutItemBinding
import app.databinding.CheckoutListBinding
import app.databinding.CheckoutTenuresFragmentBinding
import app.databinding.ChipTypeBinding
import app.databinding.FragmentSchoolFeeBinding
import app.databinding.FragmentCheckoutCompleteBinding
import app.databinding.FragmentCheckoutRepaymentBinding
import app.databinding.InstallmentChooseBinding
import app.databinding.ItemCheckoutTenureChooseBinding
import app.databinding.ItemFeesTypeBinding
import app.databinding.JourneyAcknowledgementBinding
import app.databinding.OtpVerificationBinding
import app.databinding.PayViaUpiBinding
import app.databinding.RadioOptionItemBinding
import app.galneza.OtpVerificationSheet
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.fragments.CheckoutPaymentModeFragment
import com.obdetra.android.ui.main.views.fragments.PaymentStatusFragment
import com.razorpay.BaseRazorpay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.Checkout
import stub.backend.Login
import testing.AppFlow

/**
 * Runs on the Robolectric runtime at SDK 35 with FibeApplication as the application class, so that
 * application object is created for each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class CheckoutTest {

    companion object {
        /**
         * Points the app at the backend once for the whole class, before the per-test install
         * reset runs.
         */
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    /**
     * Resets to a fresh install before each test, so a login or saved state from one test does not
     * carry into the next. Each test also logs in with a different mobile number.
     */
    @Before
    fun newInstall() = AppFlow.newInstall()

    /** Job 44 (its start): the partner merchant's open order is listed, and the customer can cancel it. */
    @Test
    fun listTheMerchantOrderAndCancelIt() {
        AppFlow.logIn("9810000441")
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)) as CheckoutActivity
        // The order list is the fragment in frame_lay_foreground. The !! fails the test at once if
        // that view has no CheckoutListBinding.
        val list = DataBindingUtil.getBinding<CheckoutListBinding>(
            activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!.requireView())!!
        // The adapter is null until data arrives, so ?. keeps the check false instead of throwing.
        // The wait ends only when exactly one order is listed.
        AppFlow.idleUntil { list.recyclerView.adapter?.itemCount == 1 }
        // Robolectric does not lay out views by itself. Measuring at an exact 1080x1920 and laying
        // out at the origin creates the rows, so getChildAt(0) returns the first order instead of
        // null.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals("Shop on EasyEMI", list.tvHeroTitle.text.toString())
        val row = DataBindingUtil.getBinding<CheckoutItemBinding>(list.recyclerView.getChildAt(0))!!
        // Delete asks for confirmation in a ConfirmationDialog tagged with its class's simple
        // name. The wait loop stores each lookup in dialog and stops once the dialog's view
        // exists.
        row.imgDelete.performClick()
        var dialog: ConfirmationDialog? = null
        AppFlow.idleUntil {
            dialog = activity.supportFragmentManager.findFragmentByTag(ConfirmationDialog::class.java.simpleName) as ConfirmationDialog?
            dialog?.view != null
        }
        // Confirming with quitButton cancels the order, after which the list switches to its
        // empty-state layout, clNoOrders.
        DataBindingUtil.getBinding<BottomsheetSaveQuitBinding>(dialog!!.requireView())!!.quitButton.performClick()
        AppFlow.idleUntil { list.clNoOrders.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.clNoOrders.visibility)
    }

    /**
     * Gives the view a fixed 1080x1920 size at the origin, which is what makes a RecyclerView
     * create and attach its child rows. payByUpi repeats it inside a wait, because rows that
     * change size need a new layout.
     */
    private fun View.laidOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * The fragment currently in the foreground frame, or null before any fragment has been added.
     */
    private fun screen(activity: CheckoutActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)

    /**
     * Re-reads screen on each pass, so it passes only after navigation has replaced the earlier
     * fragment with one of type T whose view exists. reified lets the is check on T run at run
     * time.
     */
    private inline fun <reified T : Fragment> next(activity: CheckoutActivity): Fragment {
        AppFlow.idleUntil { screen(activity) is T && screen(activity)!!.view != null }
        return screen(activity) as T
    }

    /** Confirms the plan on the confirmation screen with the OTP sent to [mobile]. */
    private fun confirmWithOtp(activity: CheckoutActivity, mobile: String) {
        // The confirmation screen must show the terms box as the only CheckBox that AppFlow.shown
        // finds. The box is ticked before the complete button is pressed.
        val confirm = DataBindingUtil.getBinding<CheckoutConfirmationBinding>(
            next<com.obdetra.android.ui.main.views.fragments.CheckoutAcknowledgementFragment>(activity).requireView())!!
        assertEquals(listOf(confirm.layoutTnc.tncCheckBox), AppFlow.shown(confirm.root, CheckBox::class.java))
        confirm.layoutTnc.tncCheckBox.isChecked = true
        confirm.btnCompleteTransaction.performClick()
        var sheet: Fragment? = null
        // Waits for two things: the OTP sheet's view, and an OTP the backend has recorded for this
        // mobile. The code typed next is read from Login.lastOtp, so it must exist first.
        AppFlow.idleUntil {
            sheet = activity.supportFragmentManager.findFragmentByTag(OtpVerificationSheet::class.java.simpleName)
            sheet?.view != null && Login.lastOtp(mobile) != null
        }
        val otp = DataBindingUtil.getBinding<OtpVerificationBinding>(sheet!!.requireView())!!
        otp.edOtp.setText(Login.lastOtp(mobile))
        otp.btnSaveDetails.performClick()
    }

    /** Opens the merchant order of [mobile] on EMI, its plans listed longest first, picks the 6-month plan and books it with the OTP; returns the down payment's modes. */
    private fun bookOnEmi(mobile: String): Pair<CheckoutActivity, FragmentCheckoutRepaymentBinding> {
        AppFlow.logIn(mobile)
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)) as CheckoutActivity
        val list = DataBindingUtil.getBinding<CheckoutListBinding>(screen(activity)!!.requireView())!!
        AppFlow.idleUntil { list.recyclerView.adapter?.itemCount == 1 }
        list.recyclerView.laidOut()
        // Tapping the single order row opens the plan list, app.ui.hilt.CheckoutFragment.
        list.recyclerView.getChildAt(0).performClick()
        val plans = DataBindingUtil.getBinding<CheckoutTenuresFragmentBinding>(next<app.ui.hilt.CheckoutFragment>(activity).requireView())!!
        // Three plans must load before rows are read. Row 0 must read 9 months, and row 1 is the
        // plan this helper picks.
        AppFlow.idleUntil { plans.tenureList.adapter?.itemCount == 3 }
        plans.tenureList.laidOut()
        assertEquals("9 months", DataBindingUtil.getBinding<InstallmentChooseBinding>(plans.tenureList.getChildAt(0))!!.text.text.toString())
        DataBindingUtil.getBinding<InstallmentChooseBinding>(plans.tenureList.getChildAt(1))!!.mainView.performClick()
        plans.btnCompleteTransaction.performClick()
        // Continuing lands on a different CheckoutFragment, from the activity's own fragments
        // package, which shows the picked plan. The wait covers both its single plan row and the
        // enabled button, because the button is read and tapped next.
        val details = DataBindingUtil.getBinding<CheckoutDetailsBinding>(
            next<com.obdetra.android.ui.main.views.fragments.CheckoutFragment>(activity).requireView())!!
        AppFlow.idleUntil { details.rvTenure.adapter?.itemCount == 1 && details.btnCompleteTransaction.isEnabled }
        assertEquals("Pay \u20b92400 down payment", details.btnCompleteTransaction.text.toString())
        details.btnCompleteTransaction.performClick()
        confirmWithOtp(activity, mobile)
        // Returns the activity together with the payment-mode screen's binding, which is reached
        // only after the OTP is accepted.
        return activity to DataBindingUtil.getBinding<FragmentCheckoutRepaymentBinding>(next<CheckoutPaymentModeFragment>(activity).requireView())!!
    }

    /** Back from the down payment's modes and then from the confirmation shows the chosen plan again, ready to go on (the re-made view stayed empty). */
    @Test
    fun backToThePlanShowsItAgain() {
        val (activity, _) = bookOnEmi("9810000445")
        // The first Back leaves the payment modes for the confirmation screen, and next waits for
        // that screen. The second Back returns to the plan screen.
        activity.onBackPressed()
        next<com.obdetra.android.ui.main.views.fragments.CheckoutAcknowledgementFragment>(activity)
        activity.onBackPressed()
        val plan = DataBindingUtil.getBinding<CheckoutDetailsBinding>(
            next<com.obdetra.android.ui.main.views.fragments.CheckoutFragment>(activity).requireView())!!
        // The plan screen's view is made again, so the same row-and-button wait used in bookOnEmi
        // confirms it was filled in once more.
        AppFlow.idleUntil { plan.rvTenure.adapter?.itemCount == 1 && plan.btnCompleteTransaction.isEnabled }
        assertEquals("Pay \u20b92400 down payment", plan.btnCompleteTransaction.text.toString())
    }

    /** Pays the down payment from the UPI id [vpa]. */
    private fun payByUpi(modes: FragmentCheckoutRepaymentBinding, vpa: String) {
        modes.recyclerPrimary.laidOut()
        // Row 1 of the primary modes is the UPI option. The lambda re-reads the binding on each
        // use, because laying the list out again can rebind rows.
        val row = { DataBindingUtil.getBinding<RadioOptionItemBinding>(modes.recyclerPrimary.getChildAt(1))!! }
        row().tvTitle.performClick()
        // Tapping the title inflates the UPI form into the row's viewStub container. Each pass
        // lays the list out again so the grown row gets measured, and the loop stops once the
        // container has a child.
        AppFlow.idleUntil { modes.recyclerPrimary.laidOut(); row().viewStub.childCount > 0 }
        val upi = DataBindingUtil.getBinding<PayViaUpiBinding>(row().viewStub.getChildAt(0))!!
        upi.upiInput.setText(vpa)
        upi.btnPayUpi.performClick()
    }

    /** Job 44: the merchant order bought on a 6-month EMI plan, its down payment paid by UPI, shows the down payment received. */
    @Test
    fun buyAtTheMerchantOnEmiAndPayTheDownPayment() {
        val (activity, modes) = bookOnEmi("9810000442")
        // Sets a test payment id on BaseRazorpay for this UPI payment. finally sets it back to
        // null, so it does not leak into other tests when a step fails.
        BaseRazorpay.setTestPaymentId("pay_9810000442")
        try {
            payByUpi(modes, "buyer@okpartner")
            next<PaymentStatusFragment>(activity)
        } finally {
            BaseRazorpay.setTestPaymentId(null)
        }
        // The status labels fill in after loading, so the reference text is waited for before the
        // three asserts.
        val status = DataBindingUtil.getBinding<FragmentCheckoutCompleteBinding>(screen(activity)!!.requireView())!!
        AppFlow.idleUntil { status.labelReference.text.toString() == "Down payment received" }
        assertEquals("Down payment received", status.labelReference.text.toString())
        assertEquals("\u20b92400", status.labelTitle.text.toString())
        assertEquals("Order ID", status.labelMethod.text.toString())
    }

    /** A down payment the payment service reports as not made brings the payment modes back; its order stays unpaid. */
    @Test
    fun aDownPaymentNotMadeStaysOnThePaymentModes() {
        val (activity, modes) = bookOnEmi("9810000443")
        // Unlike the paid test, no test payment id is set on BaseRazorpay before paying.
        payByUpi(modes, "buyer@okpartner")
        // The payment page opens once the order is made (the modes hide), then the result brings the modes back.
        AppFlow.idleUntil { modes.webViewLayout.visibility == View.VISIBLE }
        // The second wait needs the modes visible and the web layout gone. It runs after the first
        // wait, so a state seen before the page ever opened cannot satisfy it.
        AppFlow.idleUntil { modes.mainView.visibility == View.VISIBLE && modes.webViewLayout.visibility != View.VISIBLE }
        // The backend still lists this mobile's order as awaiting its down payment.
        assertTrue(Checkout.awaitingDownPayment("9810000443"))
        assertTrue(modes.webViewLayout.visibility != View.VISIBLE)
        assertTrue(screen(activity) is CheckoutPaymentModeFragment)
    }

    /** An order the merchant closed after the list was shown: its EMI plans answer "Order not found", shown on the plans screen. */
    @Test
    fun aClosedOrderShowsTheFailureAnswer() {
        AppFlow.logIn("9810000444")
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)) as CheckoutActivity
        val list = DataBindingUtil.getBinding<CheckoutListBinding>(screen(activity)!!.requireView())!!
        AppFlow.idleUntil { list.recyclerView.adapter?.itemCount == 1 }
        // The orders are closed after the list has loaded but before the tap, so the row is still
        // on screen while the backend no longer has the order.
        Checkout.closeOrders("9810000444")
        list.recyclerView.laidOut()
        list.recyclerView.getChildAt(0).performClick()
        // The failure answer is shown in an AcknowledgementFragment. It lives in the plan
        // fragment's child fragment manager, not the activity's, under the tag
        // acknowledgement__Dialog_Fragment.
        val plans = next<app.ui.hilt.CheckoutFragment>(activity)
        var ack: AcknowledgementFragment? = null
        AppFlow.idleUntil {
            ack = plans.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment") as AcknowledgementFragment?
            ack?.view != null
        }
        assertEquals("Order not found", DataBindingUtil.getBinding<JourneyAcknowledgementBinding>(ack!!.requireView())!!.tvQue.text.toString())
    }

    /** Opens the fee order the school of [mobile] placed and picks its tuition fee. */
    private fun tuitionFee(mobile: String): Pair<CheckoutActivity, FragmentSchoolFeeBinding> {
        AppFlow.logIn(mobile)
        // Adds the school's order before the activity opens, so the list holds two orders and the
        // helper taps the one at index 1.
        Checkout.schoolOrder(mobile)
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)) as CheckoutActivity
        val list = DataBindingUtil.getBinding<CheckoutListBinding>(screen(activity)!!.requireView())!!
        AppFlow.idleUntil { list.recyclerView.adapter?.itemCount == 2 }
        list.recyclerView.laidOut()
        list.recyclerView.getChildAt(1).performClick()
        val fees = DataBindingUtil.getBinding<FragmentSchoolFeeBinding>(next<app.ui.hilt.SchoolFeesFragment>(activity).requireView())!!
        AppFlow.idleUntil { fees.rvFeeChips.adapter?.itemCount == 2 }
        fees.rvFeeChips.laidOut()
        DataBindingUtil.getBinding<ChipTypeBinding>(fees.rvFeeChips.getChildAt(0))!!.btnChip.performClick()
        fees.etAmount.setText("Term 1 and 2")
        // Returns before submitting, so each fee test can either submit as it is or change fee
        // parts first.
        return activity to fees
    }

    /** Job 45: the school's fee order, filled in with the tuition fee and booked on the EMI plan ticked first (the longest) with the OTP, shows the loan booked. */
    @Test
    fun paySchoolFeesOnEmi() {
        val (activity, fees) = tuitionFee("9810000451")
        fees.btnSubmit.performClick()
        val details = DataBindingUtil.getBinding<CheckoutDetailsBinding>(
            next<com.obdetra.android.ui.main.views.fragments.CheckoutFragment>(activity).requireView())!!
        // The school order shows an amount of 30000 and three plans. The wait also requires the
        // button to be enabled, because it is tapped next.
        AppFlow.idleUntil { details.rvTenure.adapter?.itemCount == 3 && details.btnCompleteTransaction.isEnabled }
        assertEquals("30000", details.tvOrderAmount.text.toString())
        details.rvTenure.laidOut()
        // The first plan row must read x 9 months with its details group visible.
        DataBindingUtil.getBinding<ItemCheckoutTenureChooseBinding>(details.rvTenure.getChildAt(0))!!.let { assertEquals("x 9 months" to View.VISIBLE, it.txtTotalAmt.text.toString() to it.groupDetails.visibility) }
        details.btnCompleteTransaction.performClick()
        confirmWithOtp(activity, "9810000451")
        val status = DataBindingUtil.getBinding<FragmentCheckoutCompleteBinding>(next<PaymentStatusFragment>(activity).requireView())!!
        // The expected button text is read from the okay_got_it_exclamation resource rather than
        // written out.
        assertEquals(activity.getString(R.string.okay_got_it_exclamation), status.btnOkay.text.toString())
    }

    /** Parts of the fee lowered below the fee the school asks for: submitting shows the fee to reach and stays on the fees screen. */
    @Test
    fun feePartsBelowTheFeeAreRefused() {
        val (activity, fees) = tuitionFee("9810000452")
        // The breakdown rows do not exist until laid out, so each pass lays the list out again
        // until both fee parts are attached.
        AppFlow.idleUntil { fees.rvFeesBreakdown.laidOut(); fees.rvFeesBreakdown.childCount == 2 }
        // Entering 5000 takes the total from ₹30,000 to ₹25,000. That fits a second part of
        // ₹10,000 before the edit: 30,000 − 10,000 + 5,000 = 25,000.
        DataBindingUtil.getBinding<ItemFeesTypeBinding>(fees.rvFeesBreakdown.getChildAt(1))!!.amountInput.setText("5000")
        assertEquals("\u20b925,000", fees.tvAmount.text.toString())
        fees.btnSubmit.performClick()
        // Submitting is refused with an error on tilAmount that names the ₹30,000 to reach, and
        // the fees screen stays in front.
        assertEquals("Amount must be greater than \u20b930,000", fees.tilAmount.error.toString())
        assertTrue(screen(activity) is app.ui.hilt.SchoolFeesFragment)
    }

    /** A fee part typed longer than an amount can hold is not taken: the fees screen stays, its total unchanged. */
    @Test
    fun aFeePartTooLongForAnAmountIsNotTaken() {
        val (activity, fees) = tuitionFee("9810000453")
        AppFlow.idleUntil { fees.rvFeesBreakdown.laidOut(); fees.rvFeesBreakdown.childCount == 2 }
        // 30,000,000,000 is beyond the 2,147,483,647 that a 32-bit Int holds. The total staying at
        // ₹30,000 shows this part was not counted.
        DataBindingUtil.getBinding<ItemFeesTypeBinding>(fees.rvFeesBreakdown.getChildAt(1))!!.amountInput.setText("30000000000")
        assertEquals("\u20b930,000", fees.tvAmount.text.toString())
        assertTrue(screen(activity) is app.ui.hilt.SchoolFeesFragment)
    }
}
