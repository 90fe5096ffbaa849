package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.databinding.ViewDataBinding
import app.databinding.CancelLoanConfirmationBinding
import app.databinding.CancelLoanPaymentDetailsBinding
import app.databinding.CancelLoanReasonSheetBinding
import app.databinding.FragmentCancelLoanBinding
import app.databinding.LoanStatementBinding
import app.databinding.OtpVerificationBinding
import app.galneza.CancelLoanDialog
import app.galneza.CancelReasonDialog
import app.galneza.LoanBreakdownDialog
import app.galneza.OtpVerificationSheet
import app.ui.hilt.CancelLoanFragment
import stub.backend.Login
import app.databinding.LoanStatementDetailsBinding
import app.ui.hilt.LoanStatementDetailsFragment
import app.ui.hilt.LoanStatementFragment
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.Statement
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class LoanStatementTest {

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

    private fun screen(activity: LoanStatementActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)

    private fun openStatement(mobile: String): Pair<LoanStatementActivity, LoanStatementBinding> {
        AppFlow.logIn(mobile)
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), LoanStatementActivity::class.java)) as LoanStatementActivity
        AppFlow.idleUntil { (screen(activity) as? LoanStatementFragment)?.view != null }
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
        list.btnDownloadSend.performClick()
        AppFlow.idleUntil { Statement.lastStatement("9810000541") != null }
        assertEquals(list.fromDateLabel.text.toString() + "-" + list.emptyLabel.text, Statement.lastStatement("9810000541"))
    }
}
