package com.obdetra.android.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.R
import com.obdetra.android.activity.ESDisbursementActivity
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.utility.JourneyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class ESMediaScreenFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun aCardBillEmiChosenFromTheSheetIsQuoted() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ESDisbursementActivity::class.java)
            .putExtra("JOURNEY_TYPE", JourneyType.CREDIT_CARD_JOURNEY.numericType)
        val screen = Robolectric.buildActivity(ESDisbursementActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.emiButton).performClick()
        AppFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view_bottom_sheet)
        assertEquals(2, options.adapter!!.itemCount) // the 3- and 6-month EMIs of the card-bill loan
        options.measure(0, 0); options.layout(0, 0, 1080, 1920)
        options.getChildAt(0).findViewById<View>(R.id.lin_lay_shop_repay_1_emi).performClick()
        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESCreditCardEMIDetailFragment } }
        assertTrue(screen.supportFragmentManager.fragments.any { it is ESCreditCardEMIDetailFragment })
        val loan = screen.findViewById<TextView>(R.id.text_view_loan_amount_value)
        AppFlow.idleUntil { loan.text.isNotEmpty() }
        assertEquals("\u20b950,000", loan.text.toString()) // the detail quotes the whole card-bill limit
        assertEquals("\u20b917,338", screen.findViewById<TextView>(R.id.text_view_emi_amount_value).text.toString())
    }
}
