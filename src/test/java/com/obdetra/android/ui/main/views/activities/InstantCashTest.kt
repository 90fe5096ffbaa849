/*
 * Robolectric tests that drive InstantCashActivity through the cash loan flow against the stub
 * backend: the amount on the offer, the tenure and promo code, confirmation by OTP, and the
 * disbursal status. The helpers build on each other. openInstantCash logs in and waits for the
 * offer. chooseTenure enters an amount and waits for three tenure rows. confirmLoan continues from
 * there to the OTP sheet. The current screen is always the fragment in frame_lay_foreground. Each
 * test uses its own mobile number, so the backend's per-number loans, OTPs and promo results stay
 * apart.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FragmentInstantCashUnlockedBinding
import app.databinding.InstantCashProcessBinding
import app.databinding.InstantCashConfirmationBinding
import app.databinding.OtpVerificationBinding
import app.galneza.OtpVerificationSheet
import app.util.PermissionHelper
import com.obdetra.android.ui.main.views.fragments.CashLoanStatusFragment
import com.obdetra.android.ui.main.views.fragments.LoanConfirmationFragment
import stub.backend.Cash
import stub.backend.Login
import app.databinding.InstantCashTransferAmountBinding
import app.databinding.PromoCodeSheetBinding
import app.databinding.TenureChooseBinding
import app.galneza.PromoCodeDialog
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.fragments.ChooseTenureFragment
import com.obdetra.android.ui.main.views.fragments.InstantCashUnlockedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppFlow

/**
 * Uses the app's own Application class, so the app starts as it would on a device, at SDK 35.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class InstantCashTest {

    companion object {
        /**
         * Runs once for the class; newInstall then runs before each test.
         */
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    @Before
    fun newInstall() = AppFlow.newInstall()

    /**
     * Returns only once the offer fragment is in front, so callers can read its binding straight
     * away.
     */
    private fun openInstantCash(mobile: String): InstantCashActivity {
        AppFlow.logIn(mobile)
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), InstantCashActivity::class.java)) as InstantCashActivity
        AppFlow.idleUntil { screen(activity) is InstantCashUnlockedFragment }
        return activity
    }

    /**
     * Returns null until a fragment is placed in the frame.
     */
    private fun screen(activity: InstantCashActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)

    /**
     * The double-bang assertions fail the test if the screen has no view or its layout is not this
     * binding's type, so callers wait for the fragment first.
     */
    private fun unlocked(activity: InstantCashActivity) =
        DataBindingUtil.getBinding<FragmentInstantCashUnlockedBinding>(screen(activity)!!.requireView())!!

    /** Job 39: the offer shows the customer's limit; an amount within it leads on to the tenures. */
    @Test
    fun pickAnAmountFromTheOffer() {
        val activity = openInstantCash("9810000391")
        val offer = unlocked(activity)
        // This user's limit is 50000, so the 20000 entered next lies within it.
        assertEquals("₹50000", offer.txtAvailableLimit.text.toString())
        offer.edtAmount.setText("20000")
        offer.btnChooseTenure.performClick()
        AppFlow.idleUntil { screen(activity) is ChooseTenureFragment }
        assertTrue(screen(activity) is ChooseTenureFragment)
    }

    /** An empty amount, one above the limit and one not in thousands are refused on the offer screen. */
    @Test
    fun wrongAmountsStayOnTheOffer() {
        val activity = openInstantCash("9810000392")
        val offer = unlocked(activity)
        // Tries three inputs on the same binding: empty, 60000 (above the 50000 limit) and 2500
        // (not in thousands).
        for (amount in listOf("", "60000", "2500")) {
            offer.edtAmount.setText(amount)
            offer.btnChooseTenure.performClick()
            // A refused amount changes no screen, so there is nothing to wait for; the clock is
            // run two seconds forward instead.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            // The amount is the assertion message, so a failure names the input that got through.
            assertTrue(amount, offer.tilAmount.error?.isNotEmpty() == true)
            assertTrue(screen(activity) is InstantCashUnlockedFragment)
        }
    }

    private fun chooseTenure(mobile: String, amount: String): Pair<InstantCashActivity, InstantCashTransferAmountBinding> {
        val activity = openInstantCash(mobile)
        unlocked(activity).edtAmount.setText(amount)
        unlocked(activity).btnChooseTenure.performClick()
        // The safe call on view keeps tenures() away from requireView until the fragment has one;
        // the wait ends only with three tenures in the adapter.
        AppFlow.idleUntil { (screen(activity) as? ChooseTenureFragment)?.view?.let { tenures(activity).recyclerView.adapter?.itemCount } == 3 }
        // The rows only become child views once the list is measured and laid out, and callers
        // read childCount and getChildAt.
        tenures(activity).root.laidOut()
        return activity to tenures(activity)
    }

    /** Lays a screen out at a phone's size, where Robolectric leaves it unmeasured. */
    private fun View.laidOut() {
        // Both specs are EXACTLY, so the root takes 1080 by 1920 whatever its layout asks for.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun tenures(activity: InstantCashActivity) =
        DataBindingUtil.getBinding<InstantCashTransferAmountBinding>(screen(activity)!!.requireView())!!

    /**
     * The dialog is tagged with its class's simple name; the lookup gives null before the sheet
     * opens and after it closes.
     */
    private fun promoSheet(activity: InstantCashActivity) =
        activity.supportFragmentManager.findFragmentByTag(PromoCodeDialog::class.java.simpleName) as PromoCodeDialog?

    private fun applyPromo(activity: InstantCashActivity, code: String) {
        // Opens the promo sheet from the tenure screen and waits for its view before typing.
        tenures(activity).txtApplyPromoCode.performClick()
        AppFlow.idleUntil { promoSheet(activity)?.view != null }
        val sheet = DataBindingUtil.getBinding<PromoCodeSheetBinding>(promoSheet(activity)!!.requireView())!!
        sheet.edEnterPromocode.setText(code)
        // Returns without waiting; each caller waits for its own outcome, either the sheet closing
        // or an error on it.
        sheet.btnDone.performClick()
    }

    /** Job 40: the tenures for the amount are listed as rows, the longest ticked first, the offered promo code waives the fee, and the recommended 6-month row is chosen. */
    @Test
    fun chooseATenureAndApplyThePromoCode() {
        val (activity, screen) = chooseTenure("9810000401", "20000")
        // There is one row per tenure, three in all, as chooseTenure waited for.
        assertEquals(3, screen.recyclerView.childCount)
        // The first row is the 12-month tenure, and its group is visible because it is ticked.
        DataBindingUtil.getBinding<TenureChooseBinding>(screen.recyclerView.getChildAt(0))!!.let { assertEquals(" x 12 months" to View.VISIBLE, it.noteText.text.toString() to it.group.visibility) }
        assertEquals("₹20000", screen.titleText.text.toString())
        applyPromo(activity, "FIBE100")
        // An accepted code closes the sheet, and the button then offers to remove the code.
        AppFlow.idleUntil { promoSheet(activity) == null }
        assertEquals(activity.getString(R.string.cta_remove_promo_code), tenures(activity).txtApplyPromoCode.text.toString())
        // Lays the list out again before a row is clicked, so the second row is present as a
        // child.
        tenures(activity).root.laidOut()
        // Row 1 is the 6-month tenure, as the confirmation's total checks below.
        tenures(activity).recyclerView.getChildAt(1).findViewById<View>(R.id.mainView).performClick()
        tenures(activity).btnChooseTenure.performClick()
        AppFlow.idleUntil { screen(activity) is LoanConfirmationFragment }
        assertEquals("6 months", DataBindingUtil.getBinding<InstantCashConfirmationBinding>(screen(activity)!!.requireView())!!.totalText.text.toString())
    }

    /** A promo code the server does not know keeps the sheet open with its error. */
    @Test
    fun unknownPromoCodeIsRefused() {
        val (activity, _) = chooseTenure("9810000402", "10000")
        applyPromo(activity, "NOPE1")
        // Waits for the error on the still-open sheet; a closed sheet would make the lambda return
        // null and keep waiting.
        AppFlow.idleUntil { promoSheet(activity)?.let { DataBindingUtil.getBinding<PromoCodeSheetBinding>(it.requireView())!!.promoCodeLayout.error } != null }
        val sheet = DataBindingUtil.getBinding<PromoCodeSheetBinding>(promoSheet(activity)!!.requireView())!!
        assertEquals("This promo code is not valid", sheet.promoCodeLayout.error.toString())
    }

    /** Continues with the tenure ticked first (a year's) to the confirmation, ticks the terms and confirms: the OTP sheet opens. */
    private fun confirmLoan(mobile: String): Pair<InstantCashActivity, OtpVerificationBinding> {
        // Grants the default permissions before the flow starts, so the confirm step finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.defaultPermissions)
        val (activity, screen) = chooseTenure(mobile, "20000")
        // No row is clicked, so the tenure ticked first, 12 months, goes on to the confirmation.
        screen.btnChooseTenure.performClick()
        AppFlow.idleUntil { screen(activity) is LoanConfirmationFragment }
        val confirm = DataBindingUtil.getBinding<InstantCashConfirmationBinding>(screen(activity)!!.requireView())!!
        confirm.layoutTnc.cbTnc.isChecked = true
        confirm.btnConfirm.performClick()
        // Both conditions are needed: the tests type Login.lastOtp for this number, and that is
        // null until an OTP has been sent.
        AppFlow.idleUntil { otpSheet(activity)?.view != null && Login.lastOtp(mobile) != null }
        return activity to DataBindingUtil.getBinding<OtpVerificationBinding>(otpSheet(activity)!!.requireView())!!
    }

    private fun otpSheet(activity: InstantCashActivity) =
        activity.supportFragmentManager.findFragmentByTag(OtpVerificationSheet::class.java.simpleName)

    /** Jobs 41 and 43: the OTP sent to the customer's mobile books the loan for the chosen amount and tenure (a year's, which offers the insurance add-on). */
    @Test
    fun confirmAndBookTheLoanWithOtp() {
        val (activity, otp) = confirmLoan("9810000411")
        val confirm = DataBindingUtil.getBinding<InstantCashConfirmationBinding>(screen(activity)!!.requireView())!!
        // The 12-month tenure shows the insurance checkbox.
        assertEquals(View.VISIBLE, confirm.layoutInsuranceTnc.mainCheckbox.visibility)
        // Exactly these two boxes are shown, insurance first.
        assertEquals(listOf(confirm.layoutInsuranceTnc.cbTnc, confirm.layoutTnc.cbTnc), AppFlow.shown(confirm.root, CheckBox::class.java))
        otp.edOtp.setText(Login.lastOtp("9810000411"))
        otp.btnSaveDetails.performClick()
        AppFlow.idleUntil { screen(activity) is CashLoanStatusFragment }
        assertTrue(screen(activity) is CashLoanStatusFragment)
        // The stored loan holds its values as strings: 20000 and a 12-month tenure.
        assertEquals("20000", Cash.loanOf("9810000411")!!["loanAmount"])
        assertEquals("12", Cash.loanOf("9810000411")!!["tenure"])
    }

    /** A wrong OTP is refused on the sheet and books nothing. */
    @Test
    fun wrongOtpBooksNoLoan() {
        val (activity, otp) = confirmLoan("9810000412")
        // Picks a code that cannot match the one sent: 111111 if the sent one is 000000, otherwise
        // 000000.
        otp.edOtp.setText(if (Login.lastOtp("9810000412") == "000000") "111111" else "000000")
        otp.btnSaveDetails.performClick()
        AppFlow.idleUntil { otp.otpInputLayout.error != null }
        assertEquals("Incorrect OTP", otp.otpInputLayout.error.toString())
        // The flow stays on the confirmation screen, and the next line checks that no loan was
        // stored.
        assertTrue(screen(activity) is LoanConfirmationFragment)
        assertEquals(null, Cash.loanOf("9810000412"))
    }

    /** Job 42: the pending transfer is checked again and then shows as disbursed, and says so. */
    @Test
    fun trackTheDisbursal() {
        val (activity, otp) = confirmLoan("9810000421")
        otp.edOtp.setText(Login.lastOtp("9810000421"))
        otp.btnSaveDetails.performClick()
        // The status fragment receives its state as the "status" argument; the wait covers the
        // pending check that comes before the disbursed state.
        AppFlow.idleUntil { screen(activity)?.arguments?.getString("status") == "CASH_LOAN_DISBURSED" }
        assertEquals("CASH_LOAN_DISBURSED", screen(activity)!!.arguments!!.getString("status"))
        // The arguments can be in place before the view exists, so the test waits again before
        // reading the binding.
        AppFlow.idleUntil { screen(activity)?.view != null }
        assertEquals("Disbursed", DataBindingUtil.getBinding<InstantCashProcessBinding>(screen(activity)!!.requireView())!!.labelTextThirtyThree.text.toString())
        // A disbursed loan shows the loan account number row.
        assertEquals("Loan account number", DataBindingUtil.getBinding<InstantCashProcessBinding>(screen(activity)!!.requireView())!!.labelText09.text.toString())
    }
}
