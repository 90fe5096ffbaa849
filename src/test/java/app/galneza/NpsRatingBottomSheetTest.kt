/*
 * Checks that a successful repayment brings up the rating sheet and that the chosen score reaches
 * the stub backend. rateAfterRepayment logs in, opens the repayment activity, puts the status
 * fragment into its foreground frame with the given status, and waits for the sheet by tag. layOut
 * sizes the sheet's list so its rows exist. The test taps the row at position 10, submits, waits
 * for the thank-you sheet and reads the stored score for that mobile number.
 */
package app.galneza

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.BottomsheetNpsRatingBinding
import app.ui.hilt.RepayStatusFragment
import app.util.replaceFragment
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.RepaymentActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.AutoDebit
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class NpsRatingBottomSheetTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    /** A repayment's status screen as the payment modes screen opens it; returns the rating sheet that comes up over it. */
    private fun rateAfterRepayment(mobile: String, status: String): Pair<AppCompatActivity, BottomsheetNpsRatingBinding> {
        val permission = AppFlow.logIn(mobile)
        // Builds an explicit intent for RepaymentActivity in the package of the component that the
        // login intent targets.
        val repayment = AppFlow.open(Intent().setClassName(permission.component!!.packageName, RepaymentActivity::class.java.name)) as AppCompatActivity
        // The status passed here decides which outcome the status screen handles. The rating sheet
        // only appears after this fragment is placed.
        repayment.replaceFragment(R.id.frame_lay_foreground, RepayStatusFragment.newInstance(status, null))
        // The sheet can be registered before it has a view, so the wait is on its view.
        AppFlow.idleUntil { repayment.supportFragmentManager.findFragmentByTag("NpsRatingBottomSheet")?.view != null }
        val sheet = repayment.supportFragmentManager.findFragmentByTag("NpsRatingBottomSheet")!!
        return repayment to DataBindingUtil.getBinding(sheet.requireView())!!
    }

    /** Lays a list in a sheet out on a phone-sized screen (Robolectric does not lay dialog windows out). */
    private fun layOut(list: RecyclerView) {
        // EXACTLY specs force a 1080 by 1920 size, whatever the list's own layout params say.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun userRatesTheAppAfterRepaying() {
        val (repayment, sheet) = rateAfterRepayment("9876500381", "REPAYMENT_SUCCESS")
        layOut(sheet.list)
        // Position 10 is the eleventh row, and the score checked below is "10".
        sheet.list.findViewHolderForAdapterPosition(10)!!.itemView.performClick()
        sheet.btnSubmitFeedback.performClick()
        // Only the thank-you sheet's presence is awaited, and by then the score has been sent.
        AppFlow.idleUntil { repayment.supportFragmentManager.findFragmentByTag("NpsThankYouSheet") != null }

        // The stub backend keeps the score under a key for the repayment journey.
        assertEquals("10", AutoDebit.customerData("9876500381")["nps.Repayment"])
    }
}
