package com.obdetra.android.fragment

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.R
import com.obdetra.android.activity.ESDisbursementActivity
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.utility.JourneyType
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class ESShopProductsFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun anAmazonVoucherOnEmiIsQuotedForTheAmountEntered() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ESDisbursementActivity::class.java)
            .putExtra("JOURNEY_TYPE", JourneyType.SHOP_JOURNEY.numericType)
        val screen = Robolectric.buildActivity(ESDisbursementActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view_shop)
        AppFlow.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Amazon", list.laidOut().getChildAt(0).findViewById<TextView>(R.id.text_view_merchant_info).text.toString())

        val now = SystemClock.uptimeMillis() // the user taps the Amazon offer, then its 3-month EMI
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20f, 20f, 0))
        AppFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view_bottom_sheet).laidOut()
            .getChildAt(0).findViewById<View>(R.id.lin_lay_shop_repay_1_emi).performClick()
        AppFlow.idleUntil { screen.findViewById<View>(R.id.edit_text_enter_amount) != null }

        screen.findViewById<EditText>(R.id.edit_text_enter_amount).setText("3000")
        screen.findViewById<View>(R.id.button_confirm).performClick()
        val loan = screen.findViewById<TextView>(R.id.text_view_loan_amount_value)
        AppFlow.idleUntil { loan.text.toString() == "\u20b93,000" } // the screen first quoted the whole limit
        val emi = screen.findViewById<TextView>(R.id.text_view_emi_amount_value)
        assertEquals("\u20b91,040", emi.text.toString()) // 3000 at 2 % a month over 3 months
    }
}
