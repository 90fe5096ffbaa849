package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ConfirmationDialog
import app.databinding.BottomsheetSaveQuitBinding
import app.databinding.CheckoutItemBinding
import app.databinding.CheckoutListBinding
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
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class CheckoutTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    @Before
    fun newInstall() = AppFlow.newInstall()

    /** Job 44 (its start): the partner merchant's open order is listed, and the customer can cancel it. */
    @Test
    fun listTheMerchantOrderAndCancelIt() {
        AppFlow.logIn("9810000441")
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)) as CheckoutActivity
        val list = DataBindingUtil.getBinding<CheckoutListBinding>(
            activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)!!.requireView())!!
        AppFlow.idleUntil { list.recyclerView.adapter?.itemCount == 1 }
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals("Shop on EasyEMI", list.tvHeroTitle.text.toString())
        val row = DataBindingUtil.getBinding<CheckoutItemBinding>(list.recyclerView.getChildAt(0))!!
        row.imgDelete.performClick()
        var dialog: ConfirmationDialog? = null
        AppFlow.idleUntil {
            dialog = activity.supportFragmentManager.findFragmentByTag(ConfirmationDialog::class.java.simpleName) as ConfirmationDialog?
            dialog?.view != null
        }
        DataBindingUtil.getBinding<BottomsheetSaveQuitBinding>(dialog!!.requireView())!!.quitButton.performClick()
        AppFlow.idleUntil { list.clNoOrders.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.clNoOrders.visibility)
    }
}
