/*
 * Drives the card-bill EMI journey of ESDisbursementActivity under Robolectric, with the app
 * pointed at the backend once for the class. quoteTheCardBillEmi is the start both tests share: it
 * signs in, seeds the customer id, grants permissions, opens the activity and picks the first EMI
 * of the bottom sheet, which leaves the EMI detail screen open. The first test goes on through
 * confirmation, the card form, the card check and the OTP sheet to the repayment confirmation. The
 * second changes the amount after the quote and expects the confirm to be refused. Waits poll a
 * visible condition with AppFlow.idleUntil, apart from a fixed idle before the OTP is entered.
 */
package com.obdetra.android.fragment

import android.content.Intent
import android.os.Looper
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
import com.razorpay.BaseRazorpay
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.backend.Login
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class ESMediaScreenFragmentTest {

    companion object {
        /**
         * Runs once before any test of the class, so every test here talks to the same backend.
         */
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()

        /** Signs [mobile] in, opens the card-bill journey and picks the first EMI of its sheet (the 3- and 6-month EMIs). */
        fun quoteTheCardBillEmi(mobile: String): ESDisbursementActivity {
            AppFlow.logIn(mobile)
            AppFlow.idleUntil { PrefManager.getString("K8", true) != null } // the app's key fetch
            // Copies the id that sign-in stored under cid into PreferenceHelper as a Long. The !!
            // and toLong fail the test at once if sign-in stored none or stored a non-number.
            PreferenceHelper.getInstance().putValue("key_customer_id", PrefManager.getString("cid")!!.toLong())
            // Grants every permission in PermissionHelper.REQUIRED_PERMISSIONS before the activity
            // is built, so setup runs with them already held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.REQUIRED_PERMISSIONS)
            val intent = Intent(RuntimeEnvironment.getApplication(), ESDisbursementActivity::class.java)
                .putExtra("JOURNEY_TYPE", JourneyType.CREDIT_CARD_JOURNEY.numericType)
            val screen = Robolectric.buildActivity(ESDisbursementActivity::class.java, intent).setup().get()
            screen.findViewById<View>(R.id.emiButton).performClick()
            AppFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view_bottom_sheet)
            assertEquals(2, options.adapter!!.itemCount) // the 3- and 6-month EMIs of the card-bill loan
            // Under Robolectric the sheet's RecyclerView has no row views until it is measured and
            // laid out, and without this getChildAt(0) returns null.
            options.measure(0, 0); options.layout(0, 0, 1080, 1920)
            options.getChildAt(0).findViewById<View>(R.id.lin_lay_shop_repay_1_emi).performClick()
            return screen
        }
    }

    /**
     * A signed-in customer quotes the card-bill loan, confirms it, types the card number digit by digit (kept in
     * groups of four), has the card checked (by a payment client made with the server's key8) and confirms by OTP: the loan is paid to that card.
     */
    @Test
    fun aCardBillEmiChosenFromTheSheetIsQuotedAndPaidToTheCardTyped() {
        val screen = quoteTheCardBillEmi("9876500047")
        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESCreditCardEMIDetailFragment } }
        assertTrue(screen.supportFragmentManager.fragments.any { it is ESCreditCardEMIDetailFragment })
        val loan = screen.findViewById<TextView>(R.id.text_view_loan_amount_value)
        AppFlow.idleUntil { loan.text.isNotEmpty() }
        assertEquals("\u20b950,000", loan.text.toString()) // the detail quotes the whole card-bill limit
        // 17,338 is 50,000 at 2 % a month over 3 months: 50000 × 0.02 × 1.02³ / (1.02³ − 1) =
        // 1061.21 / 0.061208 ≈ 17,337.7.
        assertEquals("\u20b917,338", screen.findViewById<TextView>(R.id.text_view_emi_amount_value).text.toString())

        // This is the same amount as the quote, so confirmation goes through; a different amount
        // is refused, as the second test shows.
        screen.findViewById<EditText>(R.id.edit_text_enter_amount).setText("50000")
        screen.findViewById<View>(R.id.button_confirm_cash).performClick()
        AppFlow.idleUntil { screen.findViewById<View>(R.id.cb_cw_agreement) != null }
        screen.findViewById<CheckBox>(R.id.cb_cw_agreement).isChecked = true
        screen.findViewById<View>(R.id.text_view_alert_ok).performClick() // the button the screen binds
        AppFlow.idleUntil { screen.findViewById<View>(R.id.etCardNumber) != null }
        // single() fails if the add-card fragment is missing or present twice.
        val payments = screen.supportFragmentManager.fragments.filterIsInstance<ESAddCreditCardFragment>().single().razorpay
        // Reads BaseRazorpay's non-public key field by reflection, so this check breaks if the
        // library renames that field.
        assertEquals("standin-key-8", BaseRazorpay::class.java.getDeclaredField("key").apply { isAccessible = true }.get(payments))
        val card = screen.findViewById<EditText>(R.id.etCardNumber)
        "4111111111111111".forEach { card.append(it.toString()) }
        assertEquals("4111 1111 1111 1111", card.text.toString())
        screen.findViewById<EditText>(R.id.etExpiry).setText("1230")
        screen.findViewById<EditText>(R.id.etCvv).setText("123")
        // setTestPaymentId sets static state, so the finally block clears it even when the click
        // or the wait throws. This keeps it out of later tests.
        BaseRazorpay.setTestPaymentId("pay_card_check") // the card check's payment goes through
        try {
            screen.findViewById<View>(R.id.btnSubmit).performClick()
            // The card check is over once the backend has recorded an OTP for this mobile.
            AppFlow.idleUntil { Login.lastOtp("9876500047") != null }
        } finally {
            BaseRazorpay.setTestPaymentId(null)
        }
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<ESOTPBottomSheetFragment>().single().requireDialog()
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS) // the sheet sends one request each 4 s
        // Enters the OTP the backend issued for this mobile, as read back from the Login stub.
        sheet.findViewById<EditText>(R.id.edit_text_otp)!!.setText(Login.lastOtp("9876500047"))
        sheet.findViewById<View>(R.id.text_view_verify)!!.performClick()
        AppFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is ESRepaymentConfirmationFragment } }
        // The loan number comes from the server, so only its shape is checked: LN, digits, E,
        // digits.
        assertTrue(screen.findViewById<TextView>(R.id.text_view_header_confirmation).text.matches(Regex("Loan LN\\d+E\\d+ created")))
        // 1111 is the last four digits of the card typed above, and 50000 is the amount that was
        // confirmed.
        assertEquals("Rs 50000 is on its way to your card ending 1111.", screen.findViewById<TextView>(R.id.tvMessage).text.toString())
    }

    /** An amount typed after the quote is refused at confirmation until it is quoted: the EMI shown is the old amount's. */
    @Test
    fun anAmountTypedAfterTheQuoteIsRefusedUntilItIsQuoted() {
        val screen = quoteTheCardBillEmi("9876514601")
        // The safe calls let this poll run before the detail view exists; a missing view counts as
        // not done yet.
        AppFlow.idleUntil { screen.findViewById<TextView>(R.id.text_view_loan_amount_value)?.text?.isNotEmpty() == true }
        screen.findViewById<EditText>(R.id.edit_text_enter_amount).setText("20000") // after the 50,000 quote
        screen.findViewById<View>(R.id.button_confirm_cash).performClick()
        // Polls until the latest dialog has the standard android message view, which the refusal
        // alert carries.
        AppFlow.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        assertEquals("Please recalculate the amount.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // The refusal must also keep the journey from moving on to the disburse-confirmation
        // fragment.
        assertTrue(screen.supportFragmentManager.fragments.none { it is ESDisburseConfirmationFragment })
    }
}
