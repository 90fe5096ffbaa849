/*
 * Robolectric tests drive the loan statement activity against a stub backend, from the loan list
 * through one loan's details into cancellation, OTP and the closure repayment screen, and also
 * cover filtering, an outage and restored state. The class-wide setup points the app at the
 * backend once. Each test then starts from a fresh install, logs a mobile number in and opens the
 * statement list. Helpers wait with AppFlow.idleUntil for fragments and lists to appear, then read
 * and click views through their data bindings, so each step relies on the wait before it having
 * settled.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.databinding.ViewDataBinding
import app.databinding.BottomsheetLoanStateFilterBinding
import app.databinding.CancelLoanConfirmationBinding
import app.databinding.CancelLoanPaymentDetailsBinding
import app.databinding.CancelLoanReasonSheetBinding
import app.databinding.FragmentCancelLoanBinding
import app.databinding.ItemLoanDetailsBinding
import app.databinding.LoanStatementBinding
import app.databinding.OtpVerificationBinding
import app.databinding.RepaymentModeSelectionBinding
import app.galneza.CancelLoanDialog
import app.galneza.CancelReasonDialog
import app.galneza.LoanBreakdownDialog
import app.galneza.LoanStatementFilterSheet
import app.galneza.OtpVerificationSheet
import app.ui.hilt.CancelLoanFragment
import stub.backend.Backend
import stub.backend.Login
import app.databinding.LoanStatementDetailsBinding
import app.ui.hilt.LoanStatementDetailsFragment
import app.ui.hilt.LoanStatementFragment
import app.ui.hilt.RepaymentPaymentModesFragment
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.Statement
import testing.AppFlow

/**
 * Pins SDK 35 and runs FibeApplication, so the app's own startup code runs before each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class LoanStatementTest {

    companion object {
        /**
         * Runs once for the class, before any activity is opened, so every request goes to the
         * stub backend.
         */
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    /**
     * A fresh install per test keeps a login or stored state from one test out of the next.
     */
    @Before
    fun newInstall() = AppFlow.newInstall()

    /**
     * Measuring at exactly 1080 by 1920 and laying out makes a RecyclerView create its row views,
     * which getChildAt and childCount below depend on.
     */
    private fun View.laidOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * The foreground frame holds the current screen; this returns null while it is empty, and the
     * safe casts in the waits rely on that.
     */
    private fun screen(activity: LoanStatementActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)

    /**
     * The order matters: log in, open, wait for the list fragment's view, take its binding, then
     * wait for exactly two rows, so every account used here must hold two loans or the wait never
     * ends.
     */
    private fun openStatement(mobile: String): Pair<LoanStatementActivity, LoanStatementBinding> {
        AppFlow.logIn(mobile)
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), LoanStatementActivity::class.java)) as LoanStatementActivity
        AppFlow.idleUntil { (screen(activity) as? LoanStatementFragment)?.view != null }
        // The binding is read only after the wait, because requireView throws before the view
        // exists.
        val list = DataBindingUtil.getBinding<LoanStatementBinding>(screen(activity)!!.requireView())!!
        AppFlow.idleUntil { list.transactionList.adapter?.itemCount == 2 }
        list.transactionList.laidOut()
        return activity to list
    }

    /** Job 54: the customer's loans are listed and the statement of account is made for the last year. */
    @Test
    fun viewLoansAndDownloadTheStatement() {
        val (_, list) = openStatement("9810000541")
        assertEquals(2, list.transactionList.adapter!!.itemCount)
        assertEquals("Download and email", list.btnDownloadSend.text.toString())
        list.btnDownloadSend.performClick()
        // The download runs asynchronously, so the test waits until the backend has recorded a
        // statement for this number.
        AppFlow.idleUntil { Statement.lastStatement("9810000541") != null }
        // The expected value joins the two labels with a hyphen: labels reading A and B mean the
        // backend must have recorded "A-B".
        assertEquals(list.fromDateLabel.text.toString() + "-" + list.emptyLabel.text, Statement.lastStatement("9810000541"))
    }

    /** Job 54: a status chip checked in the filter sheet and applied leaves only the loans in that status. */
    @Test
    fun filterTheLoansByStatus() {
        val (activity, list) = openStatement("9810000542")
        list.imgLoanFilter.performClick()
        // shown waits until the sheet's view exists before its binding is read.
        val filter = bindingOf<BottomsheetLoanStateFilterBinding>(shown<LoanStatementFilterSheet>(activity))
        assertEquals("Closed", filter.chipFour.text.toString()) // the chip reads its status, not its id
        filter.chipFour.performClick() // closed
        filter.btnApply.performClick()
        // The list shrinks from two rows to one once the filter is applied.
        AppFlow.idleUntil { list.transactionList.adapter?.itemCount == 1 }
        assertEquals(1, list.transactionList.adapter!!.itemCount)
    }

    /** Opens the loan in row [row] of the statement and waits for its details. */
    private fun openLoan(activity: LoanStatementActivity, list: LoanStatementBinding, row: Int): LoanStatementDetailsBinding {
        // The row index counts laid-out children, so the list must already be laid out, as
        // openStatement does.
        list.transactionList.getChildAt(row).performClick()
        AppFlow.idleUntil { (screen(activity) as? LoanStatementDetailsFragment)?.view != null }
        val details = DataBindingUtil.getBinding<LoanStatementDetailsBinding>(screen(activity)!!.requireView())!!
        // Elvis binds tighter than the comparison, so a missing adapter counts as zero and the
        // wait ends at the first transaction.
        AppFlow.idleUntil { details.listTransactions.adapter?.itemCount ?: 0 > 0 }
        return details
    }

    /** Job 55: a loan's details list its transactions; only a loan in its cooling-off period offers cancellation. */
    @Test
    fun viewOneLoanAndItsCancellation() {
        val (activity, list) = openStatement("9810000551")
        val cash = openLoan(activity, list, 0)
        assertEquals(1, cash.listTransactions.adapter!!.itemCount)
        // The adapter count alone doesn't show a row was drawn, so the list is laid out and its
        // children are counted as well.
        cash.listTransactions.laidOut()
        assertEquals(1, cash.listTransactions.childCount)
        assertEquals(View.VISIBLE, cash.tvCancelLoan.visibility)
        // Back returns to the list, and the wait makes sure it is showing again before row 1 is
        // clicked.
        activity.onBackPressed()
        AppFlow.idleUntil { screen(activity) is LoanStatementFragment }
        val closed = openLoan(activity, list, 1)
        assertEquals(2, closed.listTransactions.adapter!!.itemCount)
        assertEquals(View.GONE, closed.tvCancelLoan.visibility)
    }

    /** Job 55: each transaction of a loan shows its message as the label and its sum as the amount. */
    @Test
    fun aLoansTransactionShowsItsMessageAndAmount() {
        val (activity, list) = openStatement("9810000552")
        val cash = openLoan(activity, list, 0)
        cash.listTransactions.laidOut()
        val row = DataBindingUtil.getBinding<ItemLoanDetailsBinding>(cash.listTransactions.getChildAt(0))!!
        // Pairing both texts puts the label and the amount into one assertion, so a failure shows
        // both.
        assertEquals("Loan disbursed" to "12000", row.labelText.text.toString() to row.amountText.text.toString())
    }

    /**
     * The reified type lets the is check run at run time. Only fragments held directly by the
     * activity's manager are searched.
     */
    private inline fun <reified T : Fragment> shown(activity: LoanStatementActivity): T {
        AppFlow.idleUntil { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        // If several fragments match, the first one in the manager's list is used.
        return activity.supportFragmentManager.fragments.first { it is T && it.view != null } as T
    }

    /**
     * Throws if the fragment's view has no data binding of that type.
     */
    private inline fun <reified B : ViewDataBinding> bindingOf(fragment: Fragment): B = DataBindingUtil.getBinding<B>(fragment.requireView())!!

    /** Starts the cancellation on its screen and continues with the first reason in the reason sheet. */
    private fun chooseTheFirstCancelReason(activity: LoanStatementActivity) {
        bindingOf<FragmentCancelLoanBinding>(screen(activity)!!).btnCancelLoan.performClick()
        val reasons = bindingOf<CancelLoanReasonSheetBinding>(shown<CancelReasonDialog>(activity))
        // The reasons arrive asynchronously, so the list is clicked only once it has rows and has
        // been laid out.
        AppFlow.idleUntil { reasons.reasonList.adapter?.itemCount ?: 0 > 0 }
        reasons.reasonList.laidOut()
        reasons.reasonList.getChildAt(0).performClick()
        reasons.btnContinue.performClick()
    }

    /** Job 52: a reason, the amount to repay and the OTP lead to the closure payment of that amount, which opens for the loan. */
    @Test
    fun cancelALoanInItsCoolingOffPeriod() {
        val (activity, list) = openStatement("9810000521")
        openLoan(activity, list, 0).tvCancelLoan.performClick()
        AppFlow.idleUntil { screen(activity) is CancelLoanFragment }
        assertEquals("Cancel loan", bindingOf<FragmentCancelLoanBinding>(screen(activity)!!).btnCancelLoan.text.toString())
        chooseTheFirstCancelReason(activity)
        bindingOf<CancelLoanConfirmationBinding>(shown<CancelLoanDialog>(activity)).btnContinue.performClick()
        bindingOf<CancelLoanPaymentDetailsBinding>(shown<LoanBreakdownDialog>(activity)).btnContinue.performClick()
        val otp = bindingOf<OtpVerificationBinding>(shown<OtpVerificationSheet>(activity))
        // The OTP reaches the stub backend asynchronously; it is typed only once it has been
        // recorded for this number.
        AppFlow.idleUntil { Login.lastOtp("9810000521") != null }
        otp.edOtp.setText(Login.lastOtp("9810000521"))
        otp.btnSaveDetails.performClick()
        // The !! fails the test if no next screen was started after the OTP was submitted.
        val closure = AppFlow.nextScreen(activity)!!
        assertEquals(RepaymentActivity::class.java.name, closure.component!!.className)
        assertEquals("COOLING_OFF_CLOSURE", closure.getStringExtra("JOURNEY"))
        // A delta of zero demands exact equality.
        assertEquals(12000.0, closure.getDoubleExtra("AMT", 0.0), 0.0)
        val repay = AppFlow.open(closure) as RepaymentActivity
        // The lambda looks the fragment up again on each call rather than holding the first
        // instance found.
        val payment = { repay.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) as RepaymentPaymentModesFragment }
        AppFlow.idleUntil { bindingOf<RepaymentModeSelectionBinding>(payment()).cvRepaymentAmount.visibility == View.VISIBLE }
        // The amount shows with the rupee sign and digit grouping.
        assertEquals("₹12,000", bindingOf<RepaymentModeSelectionBinding>(payment()).textThree.text.toString())
    }

    /** The cancellation details met by the gateway's own 503 page, which has no message, show the failure screen. */
    @Test
    fun cancellationDetailsMetByAnOutageShowTheFailure() {
        val (activity, list) = openStatement("9810000523")
        openLoan(activity, list, 0).tvCancelLoan.performClick()
        AppFlow.idleUntil { screen(activity) is CancelLoanFragment }
        chooseTheFirstCancelReason(activity)
        // The outage is set only after the reason is chosen, so the earlier calls succeed and only
        // the cancellation details fetch gets this body.
        Backend.outage("loanbooking3/fetchcancellationdatav3", "{\"message\":\"Service Unavailable\"}")
        try {
            bindingOf<CancelLoanConfirmationBinding>(shown<CancelLoanDialog>(activity)).btnContinue.performClick()
            // The failure dialog sits in the current screen's child fragment manager and is found
            // by tag, which shown cannot do.
            val failure = { screen(activity)!!.childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment")?.view }
            AppFlow.idleUntil { failure() != null }
            assertEquals(activity.getString(R.string.looks_like_prb), failure()!!.findViewById<android.widget.TextView>(R.id.tvQue).text.toString())
        } finally {
            // Clearing the outage in finally keeps it out of later tests even when an assertion
            // above fails.
            Backend.outage("loanbooking3/fetchcancellationdatav3", null)
        }
    }

    /** A cancellation sheet that Android restores, with no screen left to take its answer, closes instead of crashing. */
    @Test
    fun aCancellationSheetRestoredByTheSystemCloses() {
        val (activity, list) = openStatement("9810000522")
        openLoan(activity, list, 0).tvCancelLoan.performClick()
        AppFlow.idleUntil { screen(activity) is CancelLoanFragment }
        chooseTheFirstCancelReason(activity)
        // Waits until the confirmation dialog shows before saving, so the saved state includes it.
        shown<CancelLoanDialog>(activity)
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        // A new activity is built from the same intent and the saved bundle, as the system
        // rebuilds one after recreating it.
        val restored = Robolectric.buildActivity(LoanStatementActivity::class.java, activity.intent).setup(saved).get()
        AppFlow.idleUntil { screen(restored) is LoanStatementFragment }
        // Comparing with an empty list makes a failure print any dialog that is left over.
        assertEquals(emptyList<Fragment>(), restored.supportFragmentManager.fragments.filter { it is CancelLoanDialog })
    }
}
