package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.PayViaUpiBinding
import app.databinding.RepaymentDebitCardDetailsBinding
import app.databinding.RadioOptionItemBinding
import app.databinding.RepaymentLoanListBinding
import app.databinding.RepaymentModeSelectionBinding
import app.databinding.RepaymentStatusBinding
import app.ui.hilt.RepayStatusFragment
import com.razorpay.BaseRazorpay
import stub.backend.Repay
import app.di.FibePrefs
import app.di.KeyPrefs
import app.galneza.RepaymentOptionsSheet
import app.ui.hilt.RepaymentFragment
import app.ui.hilt.RepaymentFragment2
import app.ui.hilt.RepaymentPaymentModesFragment
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class RepaymentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    @Before
    fun newInstall() = AppFlow.newInstall()

    private fun View.laidOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun screen(activity: RepaymentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)

    /** Opens the dues of [mobile]'s loans and returns them once the product-wise loans list shows its one row. */
    private fun openDues(mobile: String): Pair<RepaymentActivity, RepaymentLoanListBinding> {
        AppFlow.logIn(mobile)
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), RepaymentActivity::class.java)) as RepaymentActivity
        AppFlow.idleUntil { (screen(activity) as? RepaymentFragment)?.view != null }
        val dues = DataBindingUtil.getBinding<RepaymentLoanListBinding>(screen(activity)!!.requireView())!!
        AppFlow.idleUntil { dues.statusText.text.isNotEmpty() }
        assertEquals("₹2,106", dues.statusText.text.toString())
        AppFlow.idleUntil { dues.rvProductLevelLoan.laidOut(); dues.rvProductLevelLoan.childCount == 1 }
        assertEquals(1, dues.rvProductLevelLoan.childCount)
        return activity to dues
    }

    /** Opens the dues of [mobile]'s loans and returns the repayment options sheet that Pay now opens. */
    private fun openOptions(mobile: String): Pair<RepaymentActivity, RepaymentOptionsSheet> {
        val (activity, dues) = openDues(mobile)
        dues.btnPayNow.performClick()
        var sheet: RepaymentOptionsSheet? = null
        AppFlow.idleUntil {
            sheet = activity.supportFragmentManager.findFragmentByTag(RepaymentOptionsSheet::class.java.simpleName) as RepaymentOptionsSheet?
            sheet?.view != null
        }
        return activity to sheet!!
    }

    /** Opens the dues of [mobile]'s loans, picks paying the next due and returns the payment modes screen. */
    private fun payNextDue(mobile: String): RepaymentActivity {
        val (activity, sheet) = openOptions(mobile)
        sheet.requireView().findViewById<View>(R.id.clPayEmi).performClick()
        sheet.requireView().findViewById<View>(R.id.btn_done).performClick()
        AppFlow.idleUntil { screen(activity) is RepaymentPaymentModesFragment }
        return activity
    }

    /** Job 50: the dues of the customer's active loan are shown, and paying the next due leads to the payment modes. */
    @Test
    fun seeDuesAndPayTheNextDue() {
        assertTrue(screen(payNextDue("9810000501")) is RepaymentPaymentModesFragment)
    }

    /** Job 50: another amount with paise in it is taken, and paying it leads to the payment modes. */
    @Test
    fun payAnotherAmountWithPaise() {
        val (activity, sheet) = openOptions("9810000502")
        sheet.requireView().findViewById<View>(R.id.clAnotherAmount).performClick()
        sheet.requireView().findViewById<EditText>(R.id.edtAmount3).setText("1000.50")
        sheet.requireView().findViewById<View>(R.id.btn_done).performClick()
        AppFlow.idleUntil { screen(activity) is RepaymentPaymentModesFragment }
        assertTrue(screen(activity) is RepaymentPaymentModesFragment)
    }

    /** A tap on a loan of the product-wise list opens that loan's repayment screen with its dues. */
    @Test
    fun openALoanOfTheDues() {
        val (activity, dues) = openDues("9810000503")
        dues.rvProductLevelLoan.getChildAt(0).performClick()
        AppFlow.idleUntil { (screen(activity) as? RepaymentFragment2)?.view != null }
        val loan = screen(activity) as RepaymentFragment2
        assertEquals("₹2,106", loan.binding.statusText.text.toString())
    }

    /** Opens the payment mode in [position] of the list and returns the panel it shows. */
    private fun openMode(modes: RepaymentModeSelectionBinding, position: Int): View {
        modes.listPrimary.laidOut()
        val row = { DataBindingUtil.getBinding<RadioOptionItemBinding>(modes.listPrimary.getChildAt(position))!! }
        row().tvTitle.performClick()
        AppFlow.idleUntil { modes.listPrimary.laidOut(); row().viewStub.childCount > 0 }
        return row().viewStub.getChildAt(0)
    }

    /** Pays the next due with the debit card [number] and returns the payment modes. */
    private fun payByCard(activity: RepaymentActivity, number: String): RepaymentModeSelectionBinding {
        val modes = DataBindingUtil.getBinding<RepaymentModeSelectionBinding>(screen(activity)!!.requireView())!!
        val card = DataBindingUtil.getBinding<RepaymentDebitCardDetailsBinding>(openMode(modes, 2))!!
        card.firstInput.setText(number)
        card.secondInput.setText("123")
        card.thirdInput.setText("1230")
        card.btnPayViaCard.performClick()
        return modes
    }

    /** Job 51: a debit-card payment the payment service reports as made shows the payment received, and the dues come down by it. */
    @Test
    fun repayByDebitCard() {
        val activity = payNextDue("9810000511")
        BaseRazorpay.setTestPaymentId("pay_9810000511")
        try {
            payByCard(activity, "4111111111111111")
            AppFlow.idleUntil { screen(activity) is RepayStatusFragment && screen(activity)!!.view != null }
        } finally {
            BaseRazorpay.setTestPaymentId(null)
        }
        val status = DataBindingUtil.getBinding<RepaymentStatusBinding>(screen(activity)!!.requireView())!!
        assertEquals("pay_9810000511", status.textSixteen.text.toString())
        assertEquals("Transaction ID", status.textSeventeen.text.toString())
        assertEquals(2106.0, Repay.paid("9810000511")!!, 0.0)
    }

    /** Job 51: a valid UPI id makes an order for the due; the payment made through it shows as received. */
    @Test
    fun repayByUpiId() {
        val activity = payNextDue("9810000513")
        val modes = DataBindingUtil.getBinding<RepaymentModeSelectionBinding>(screen(activity)!!.requireView())!!
        val upi = DataBindingUtil.getBinding<PayViaUpiBinding>(openMode(modes, 1))!!
        BaseRazorpay.setTestPaymentId("pay_9810000513")
        try {
            upi.upiInput.setText("ravi.kumar@okaxis")
            upi.btnPayUpi.performClick()
            AppFlow.idleUntil { screen(activity) is RepayStatusFragment && screen(activity)!!.view != null }
        } finally {
            BaseRazorpay.setTestPaymentId(null)
        }
        val status = DataBindingUtil.getBinding<RepaymentStatusBinding>(screen(activity)!!.requireView())!!
        assertEquals("pay_9810000513", status.textSixteen.text.toString())
        assertEquals(2106.0, Repay.paid("9810000513")!!, 0.0)
    }

    /** A payment not made brings the payment modes back, and nothing is paid. */
    @Test
    fun aPaymentNotMadeLeavesTheDues() {
        val activity = payNextDue("9810000512")
        val modes = payByCard(activity, "4111111111111111")
        AppFlow.idleUntil { modes.webViewLayout.visibility != View.VISIBLE }
        assertEquals(View.VISIBLE, modes.mainView.visibility)
        assertTrue(screen(activity) is RepaymentPaymentModesFragment)
        assertNull(Repay.paid("9810000512"))
    }
}
