package app.cashback

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.CcLimitBinding
import app.di.FibePrefs
import app.di.KeyPrefs
import com.obdetra.android.R
import com.obdetra.android.credit_card.views.activities.CreditCardActivity
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.CreditCard
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class PanelComponentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /** The stores outlive each test's app: the next test starts signed out, on a fresh install. */
    @Before
    fun freshInstall() {
        FibePrefs.edit().clear().commit()
        KeyPrefs.edit().clear().commit()
    }

    /** Opens the card screen of [mobile], whose card the bank issued, and signs in with the OTP the bank sent. */
    private fun signIn(mobile: String): () -> androidx.fragment.app.Fragment? {
        val next = AppFlow.logIn(mobile)
        CreditCard.issueCard(mobile)
        val activity = AppFlow.open(Intent(next).setClass(AppFlow.open(next), CreditCardActivity::class.java)) as CreditCardActivity
        val current = { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        AppFlow.idleUntil { current() is PanelComponent && CreditCard.lastCardOtp(mobile) != null }
        assertTrue("${current()} ${CreditCard.lastCardOtp(mobile)}", current() is PanelComponent && CreditCard.lastCardOtp(mobile) != null)
        val login = current()!!.requireView()
        login.findViewById<EditText>(R.id.edt_passcode).setText(CreditCard.lastCardOtp(mobile))
        login.findViewById<android.view.View>(R.id.btn_save_details).performClick()
        AppFlow.idleUntil { current() is CcDashboardFragment }
        return current
    }

    @Test
    fun signInWithTheOtpTheBankSentOpensTheCardDashboard() {
        assertTrue(signIn("9811100072")() is CcDashboardFragment)
    }

    @Test
    fun theDashboardShowsTheCardsLimits() {
        val dashboard = signIn("9811100073")()!!.requireView()
        val available = dashboard.findViewById<TextView>(R.id.txt_available_limit_amount)
        AppFlow.idleUntil { available.text.contains("1,00,000") || available.text.contains("100,000") }
        assertTrue(available.text.toString(), available.text.contains("00,000"))
    }

    @Test
    fun theLimitDetailsShowTheAvailableLimit() {
        val current = signIn("9811100078")
        current()!!.requireView().findViewById<android.view.View>(R.id.txt_see_details).performClick()
        val available = { current()?.view?.let { DataBindingUtil.getBinding<CcLimitBinding>(it) }?.tvAvailableLimit?.text ?: "" }
        AppFlow.idleUntil { available().contains("00,000") }
        assertTrue(current() is CardLimitDetailsFragment)
        assertTrue(available().toString(), available().contains("00,000"))
    }

    @Test
    fun theCashbackScreenShowsTheCashbackEarned() {
        val current = signIn("9811100079")
        current()!!.requireView().findViewById<android.view.View>(R.id.card_cashback).performClick()
        AppFlow.idleUntil { current()?.view?.findViewById<TextView>(R.id.txt_total_cb_amount)?.visibility == android.view.View.VISIBLE }
        assertTrue(current() is CashbackFragment)
        assertTrue(current()!!.requireView().findViewById<TextView>(R.id.txt_total_cb_amount).text.contains("0"))
    }
}
