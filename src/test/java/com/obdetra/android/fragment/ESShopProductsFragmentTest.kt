/*
 * Drives the shop journey of ESDisbursementActivity under Robolectric, against the backend set
 * once for the class. openShop signs in, seeds the customer id and grants permissions. It returns
 * the ActivityController rather than the activity, so a test can recreate the activity. laidOut
 * lays a RecyclerView out so that its rows exist. The first test taps the first offer, picks its
 * first EMI, re-quotes a typed amount, confirms, and walks the OTP sheet through a wrong code and
 * then the right one. The second turns the device on the amount screen and presses Back.
 */
package com.obdetra.android.fragment

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.PrefManager
import app.util.PermissionHelper
import com.obdetra.android.R
import com.obdetra.android.activity.ESDisbursementActivity
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.utility.JourneyType
import com.obdetra.android.utility.PreferenceHelper
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.Login
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class ESShopProductsFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /**
     * Measures and lays the list out in a 1080 by 1920 box. Robolectric creates no row views
     * before layout, so getChildAt would return null without this.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    /** Signs [mobile] in and opens the shop journey. */
    private fun openShop(mobile: String): ActivityController<ESDisbursementActivity> {
        AppFlow.logIn(mobile)
        // The !! fails the test at once if sign-in stored no cid.
        PreferenceHelper.getInstance().putValue("key_customer_id", PrefManager.getString("cid")!!.toLong())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.REQUIRED_PERMISSIONS)
        val intent = Intent(RuntimeEnvironment.getApplication(), ESDisbursementActivity::class.java)
            .putExtra("JOURNEY_TYPE", JourneyType.SHOP_JOURNEY.numericType)
        return Robolectric.buildActivity(ESDisbursementActivity::class.java, intent).setup()
    }

    /**
     * A signed-in customer quotes an Amazon voucher on EMI, confirms it and is sent an OTP: a wrong OTP is
     * refused and books nothing; the OTP sent books the loan.
     */
    @Test
    fun anAmazonVoucherOnEmiIsQuotedForTheAmountEnteredAndBookedAfterTheOtp() {
        val screen = openShop("9876500046").get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view_shop)
        // Waits for the offers to arrive; an adapter that is not yet set counts as zero items.
        AppFlow.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Amazon", list.laidOut().getChildAt(0).findViewById<TextView>(R.id.text_view_merchant_info).text.toString())

        val now = SystemClock.uptimeMillis() // the user taps the Amazon offer, then its 3-month EMI
        // A down and an up 50 ms apart at (20, 20) land inside the first row at the top of the
        // laid-out list, and together they read as a tap on it.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20f, 20f, 0))
        AppFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view_bottom_sheet).laidOut()
            .getChildAt(0).findViewById<View>(R.id.lin_lay_shop_repay_1_emi).performClick()
        AppFlow.idleUntil { screen.findViewById<View>(R.id.edit_text_enter_amount) != null }

        screen.findViewById<EditText>(R.id.edit_text_enter_amount).setText("3000")
        // Asks for a new quote for the typed 3000.
        screen.findViewById<View>(R.id.button_confirm).performClick()
        val loan = screen.findViewById<TextView>(R.id.text_view_loan_amount_value)
        AppFlow.idleUntil { loan.text.toString() == "\u20b93,000" } // the screen first quoted the whole limit
        val emi = screen.findViewById<TextView>(R.id.text_view_emi_amount_value)
        // 3000 × 0.02 × 1.02³ / (1.02³ − 1) = 63.67 / 0.061208 ≈ 1040.3.
        assertEquals("\u20b91,040", emi.text.toString()) // 3000 at 2 % a month over 3 months

        screen.findViewById<View>(R.id.button_confirm_cash).performClick()
        AppFlow.idleUntil { screen.findViewById<View>(R.id.cb_cw_agreement) != null }
        screen.findViewById<CheckBox>(R.id.cb_cw_agreement).isChecked = true
        screen.findViewById<View>(R.id.text_view_alert_ok).performClick() // the button the screen binds
        // The confirmation has gone out once the backend has recorded an OTP for this mobile.
        AppFlow.idleUntil { Login.lastOtp("9876500046") != null }
        val otp = Login.lastOtp("9876500046")!!
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<ESOTPBottomSheetFragment>().single().requireDialog()
        // Idles 4 s before each entry so the sheet's timed request has gone out, then types the
        // code and presses verify.
        fun verify(code: String) {
            shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS) // the sheet sends one request each 4 s
            sheet.findViewById<EditText>(R.id.edit_text_otp)!!.setText(code)
            sheet.findViewById<View>(R.id.text_view_verify)!!.performClick()
        }
        // Swaps the first digit for 9, or for 0 when it already is 9. The code keeps its length
        // but never matches: 4821 becomes 9821, and 9821 becomes 0821.
        verify((if (otp[0] == '9') "0" else "9") + otp.substring(1))
        AppFlow.idleUntil { ShadowToast.getTextOfLatestToast() == "The OTP you entered is not correct." }
        // A wrong code leaves the sheet open, so the same sheet takes the retry.
        assertTrue(sheet.isShowing)
        verify(otp)
        // Returns an empty string while no dialog or message view exists, so the poll below sees
        // false instead of failing on null.
        fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ""
        AppFlow.idleUntil { message().contains("booked") }
        val booked = message()
        // The text doubles as the assertion's message, so a failure shows what the dialog said.
        assertTrue(booked, booked.matches(Regex("Your loan LN\\d+E\\d+ of Rs 3000 is booked.")))
    }

    /** Turning the device on the amount screen keeps that screen, and Back still returns to the offers. */
    @Test
    fun turningTheDeviceOnTheAmountScreenKeepsItAndBackReturnsToTheOffers() {
        // Keeps the controller so that the activity can be recreated below.
        val controller = openShop("9876500048")
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_view_shop)
        AppFlow.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val now = SystemClock.uptimeMillis() // the user taps the Amazon offer, then its 3-month EMI
        list.laidOut().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20f, 20f, 0))
        AppFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view_bottom_sheet).laidOut()
            .getChildAt(0).findViewById<View>(R.id.lin_lay_shop_repay_1_emi).performClick()
        AppFlow.idleUntil { controller.get().findViewById<View>(R.id.edit_text_enter_amount) != null }

        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change does; turned is that new instance.
        val turned = controller.recreate().get()
        // Runs the work the new instance posted before its views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(turned.findViewById<View>(R.id.edit_text_enter_amount))
        // Back from the amount screen must show the offer list again without finishing the
        // activity.
        turned.onBackPressed()
        AppFlow.idleUntil { turned.findViewById<View>(R.id.recycler_view_shop) != null }
        assertFalse(turned.isFinishing)
    }
}
