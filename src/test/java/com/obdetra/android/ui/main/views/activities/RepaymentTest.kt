package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.RepaymentLoanListBinding
import app.galneza.RepaymentOptionsSheet
import app.ui.hilt.RepaymentFragment
import app.ui.hilt.RepaymentPaymentModesFragment
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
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

    private fun screen(activity: RepaymentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)

    /** Job 50: the dues of the customer's active loan are shown, and paying the next due leads to the payment modes. */
    @Test
    fun seeDuesAndPayTheNextDue() {
        AppFlow.logIn("9810000501")
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), RepaymentActivity::class.java)) as RepaymentActivity
        AppFlow.idleUntil { (screen(activity) as? RepaymentFragment)?.view != null }
        val dues = DataBindingUtil.getBinding<RepaymentLoanListBinding>(screen(activity)!!.requireView())!!
        AppFlow.idleUntil { dues.statusText.text.isNotEmpty() }
        assertEquals("₹2,106", dues.statusText.text.toString())
        dues.btnPayNow.performClick()
        var sheet: RepaymentOptionsSheet? = null
        AppFlow.idleUntil {
            sheet = activity.supportFragmentManager.findFragmentByTag(RepaymentOptionsSheet::class.java.simpleName) as RepaymentOptionsSheet?
            sheet?.view != null
        }
        sheet!!.requireView().findViewById<View>(R.id.clPayEmi).performClick()
        sheet!!.requireView().findViewById<View>(R.id.btn_done).performClick()
        AppFlow.idleUntil { screen(activity) is RepaymentPaymentModesFragment }
        assertTrue(screen(activity) is RepaymentPaymentModesFragment)
    }
}
