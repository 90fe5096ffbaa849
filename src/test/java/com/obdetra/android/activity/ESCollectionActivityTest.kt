/*
 * Drives the collection activity for logged-in customers through four flows: the opt-out repay
 * sheet, returning from payment modes, the loan schedule and the repay success sheet. Each test
 * logs in with its own mobile number and copies the "cid" preference, as a Long, into
 * PreferenceHelper under key_customer_id. It then builds the activity, with IsOptOut true for the
 * two opt-out tests. Assertions read the fragment manager and the views those fragments show.
 */
package com.obdetra.android.activity

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.PrefManager
import com.obdetra.android.R
import com.obdetra.android.fragment.ESRepayOptionsBottomSheetFragment
import com.obdetra.android.fragment.ESRepaySuccessBottomSheetFragment
import com.obdetra.android.fragment.ESRepaymentLoanScheduleFragment
import com.obdetra.android.fragment.ESRepaymentModesFragmentNew
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.utility.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class ESCollectionActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /** "Repay now" on the moratorium opt-out sheet: the customer's active loan is shown, with closing it offered. */
    @Test
    fun optingOutOfTheMoratoriumOffersToCloseTheCustomersLoan() {
        AppFlow.logIn("9876500053")
        val customerId = PrefManager.getString("cid")!!
        // "cid" is stored as a string; the !! and toLong make the test fail at once if login left
        // it missing or non-numeric.
        PreferenceHelper.getInstance().putValue("key_customer_id", customerId.toLong())
        val screen = Robolectric.buildActivity(ESCollectionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ESCollectionActivity::class.java).putExtra("IsOptOut", true)).setup().get()

        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESRepayOptionsBottomSheetFragment } }
        // The expected loan id is built from the customer id: a cid of 123 would give "LN123C1".
        assertEquals("LN${customerId}C1", screen.findViewById<TextView>(R.id.text_view_loan_id_value).text.toString())
        // A bottom sheet's views live in its dialog, so lookups go through dialog rather than the
        // activity's view tree.
        val options = screen.supportFragmentManager.fragments.filterIsInstance<ESRepayOptionsBottomSheetFragment>().single().dialog!!
        assertTrue(options.findViewById<RadioButton>(R.id.radioButton2)!!.isChecked) // closing the loan is chosen
        // contains is used so that currency symbols or text around the grouped amount do not
        // affect the check.
        assertTrue(options.findViewById<TextView>(R.id.tvAmount2)!!.text.contains("12,000")) // the cash loan's principal
    }

    /** Back from the payment modes the opt-out sheet led to: the loan is shown again, without the sheet. */
    @Test
    fun theOptOutSheetDoesNotReopenOnReturnToTheLoan() {
        AppFlow.logIn("9876500153")
        PreferenceHelper.getInstance().putValue("key_customer_id", PrefManager.getString("cid")!!.toLong())
        val screen = Robolectric.buildActivity(ESCollectionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ESCollectionActivity::class.java).putExtra("IsOptOut", true)).setup().get()
        // A lambda rather than a value, so each call re-reads the fragment manager and sees sheets
        // added or removed since.
        val sheets = { screen.supportFragmentManager.fragments.filterIsInstance<ESRepayOptionsBottomSheetFragment>() }

        AppFlow.idleUntil { sheets().isNotEmpty() }
        sheets().single().dialog!!.findViewById<Button>(R.id.btnPayNow)!!.performClick() // on to the payment modes
        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESRepaymentModesFragmentNew } }
        // Back pops the payment modes step and returns to the loan view.
        screen.onBackPressed()
        AppFlow.idleUntil { screen.findViewById<TextView>(R.id.text_view_loan_schedule)?.isShown == true }
        // One more idle so that any posted work that would reopen the sheet has run before the
        // sheets are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.findViewById<TextView>(R.id.text_view_loan_schedule)!!.isShown)
        // Zero sheets shows the opt-out sheet was not shown a second time on return.
        assertEquals(0, sheets().size)
    }

    /** "Loan schedule" on the customer's loan: one row per EMI of its six months, the first one upcoming. */
    @Test
    fun theLoanScheduleListsTheLoansEmis() {
        AppFlow.logIn("9876500253")
        PreferenceHelper.getInstance().putValue("key_customer_id", PrefManager.getString("cid")!!.toLong())
        val screen = Robolectric.buildActivity(ESCollectionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ESCollectionActivity::class.java)).setup().get()

        AppFlow.idleUntil { screen.findViewById<TextView>(R.id.text_view_loan_schedule)?.isShown == true }
        screen.findViewById<TextView>(R.id.text_view_loan_schedule)!!.performClick()
        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESRepaymentLoanScheduleFragment } }
        // Idling lets the RecyclerView lay out its rows; getChildAt(0) below needs a laid-out
        // child.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = screen.findViewById<RecyclerView>(R.id.recycler_view_loan_schedule)!!
        // Six adapter items, one per EMI of the six-month loan.
        assertEquals(6, rows.adapter!!.itemCount)
        assertEquals("Upcoming", rows.getChildAt(0).findViewById<TextView>(R.id.text_view_status).text.toString())
    }

    /** The repay success sheet over the customer's loan: "Done" closes it. */
    @Test
    fun doneClosesTheRepaySuccessSheet() {
        AppFlow.logIn("9876500453")
        PreferenceHelper.getInstance().putValue("key_customer_id", PrefManager.getString("cid")!!.toLong())
        val screen = Robolectric.buildActivity(ESCollectionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ESCollectionActivity::class.java)).setup().get()
        // The sheet is shown directly, outside any repay flow, with no tag, so only its own "Done"
        // handling is tested.
        val sheet = ESRepaySuccessBottomSheetFragment()
        sheet.show(screen.supportFragmentManager, null)
        // Idling commits the show transaction; before that, sheet.dialog is still null.
        shadowOf(Looper.getMainLooper()).idle()

        sheet.dialog!!.findViewById<Button>(R.id.esRepayBottomNextBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded false means the click dismissed the sheet and removed it from the fragment
        // manager.
        assertFalse(sheet.isAdded)
    }
}
