package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FragmentInstantCashUnlockedBinding
import app.databinding.InstantCashTransferAmountBinding
import app.databinding.PromoCodeSheetBinding
import app.galneza.PromoCodeDialog
import app.di.FibePrefs
import app.di.KeyPrefs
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class InstantCashTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun setUp() = AppFlow.pointAppAtBackend()
    }

    /** The app's preference stores outlive one test's application: each test starts as a new install. */
    @Before
    fun freshInstall() {
        FibePrefs.edit().clear().commit()
        KeyPrefs.edit().clear().commit()
    }

    private fun openInstantCash(mobile: String): InstantCashActivity {
        AppFlow.logIn(mobile)
        val activity = AppFlow.open(Intent(RuntimeEnvironment.getApplication(), InstantCashActivity::class.java)) as InstantCashActivity
        AppFlow.idleUntil { screen(activity) is InstantCashUnlockedFragment }
        return activity
    }

    private fun screen(activity: InstantCashActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground)

    private fun unlocked(activity: InstantCashActivity) =
        DataBindingUtil.getBinding<FragmentInstantCashUnlockedBinding>(screen(activity)!!.requireView())!!

    /** Job 39: the offer shows the customer's limit; an amount within it leads on to the tenures. */
    @Test
    fun pickAnAmountFromTheOffer() {
        val activity = openInstantCash("9810000391")
        val offer = unlocked(activity)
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
        for (amount in listOf("", "60000", "2500")) {
            offer.edtAmount.setText(amount)
            offer.btnChooseTenure.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            assertTrue(amount, offer.tilAmount.error?.isNotEmpty() == true)
            assertTrue(screen(activity) is InstantCashUnlockedFragment)
        }
    }

    private fun chooseTenure(mobile: String, amount: String): Pair<InstantCashActivity, InstantCashTransferAmountBinding> {
        val activity = openInstantCash(mobile)
        unlocked(activity).edtAmount.setText(amount)
        unlocked(activity).btnChooseTenure.performClick()
        AppFlow.idleUntil { (screen(activity) as? ChooseTenureFragment)?.view?.let { tenures(activity).recyclerView.adapter?.itemCount } == 3 }
        return activity to tenures(activity)
    }

    private fun tenures(activity: InstantCashActivity) =
        DataBindingUtil.getBinding<InstantCashTransferAmountBinding>(screen(activity)!!.requireView())!!

    private fun promoSheet(activity: InstantCashActivity) =
        activity.supportFragmentManager.findFragmentByTag(PromoCodeDialog::class.java.simpleName) as PromoCodeDialog?

    private fun applyPromo(activity: InstantCashActivity, code: String) {
        tenures(activity).txtApplyPromoCode.performClick()
        AppFlow.idleUntil { promoSheet(activity)?.view != null }
        val sheet = DataBindingUtil.getBinding<PromoCodeSheetBinding>(promoSheet(activity)!!.requireView())!!
        sheet.edEnterPromocode.setText(code)
        sheet.btnDone.performClick()
    }

    /** Job 40: the tenures for the amount are listed, and the offered promo code waives the fee. */
    @Test
    fun chooseATenureAndApplyThePromoCode() {
        val (activity, screen) = chooseTenure("9810000401", "20000")
        assertEquals("₹20000", screen.titleText.text.toString())
        applyPromo(activity, "FIBE100")
        AppFlow.idleUntil { promoSheet(activity) == null }
        assertEquals(activity.getString(R.string.cta_remove_promo_code), tenures(activity).txtApplyPromoCode.text.toString())
    }

    /** A promo code the server does not know keeps the sheet open with its error. */
    @Test
    fun unknownPromoCodeIsRefused() {
        val (activity, _) = chooseTenure("9810000402", "10000")
        applyPromo(activity, "NOPE1")
        AppFlow.idleUntil { promoSheet(activity)?.let { DataBindingUtil.getBinding<PromoCodeSheetBinding>(it.requireView())!!.promoCodeLayout.error } != null }
        val sheet = DataBindingUtil.getBinding<PromoCodeSheetBinding>(promoSheet(activity)!!.requireView())!!
        assertEquals("This promo code is not valid", sheet.promoCodeLayout.error.toString())
    }
}
