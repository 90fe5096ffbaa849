package com.obdetra.android.fragment

import android.content.Intent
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
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class ESShopProductsFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    @Test
    fun theShopJourneyListsTheOffersOnEmi() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ESDisbursementActivity::class.java)
            .putExtra("JOURNEY_TYPE", JourneyType.SHOP_JOURNEY.numericType)
        val screen = Robolectric.buildActivity(ESDisbursementActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view_shop)
        AppFlow.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Amazon", list.getChildAt(0).findViewById<TextView>(R.id.text_view_merchant_info).text.toString())
    }
}
