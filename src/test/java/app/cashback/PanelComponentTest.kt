package app.cashback

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.CcLimitBinding
import app.databinding.CcControlsBinding
import com.obdetra.android.credit_card.views.fragments.CcControlsFragment
import org.junit.Assert.assertEquals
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

    @Before
    fun newInstall() = AppFlow.newInstall()

    /** Opens the card screen of [mobile], whose card the bank issued, and types [otp] (the OTP the bank sent) on its sign-in. */
    private fun typeCardOtp(mobile: String, otp: (String) -> String = { it }): Pair<() -> Fragment?, View> {
        val next = AppFlow.logIn(mobile)
        CreditCard.issueCard(mobile)
        val activity = AppFlow.open(Intent(next).setClass(AppFlow.open(next), CreditCardActivity::class.java)) as CreditCardActivity
        val current = { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        AppFlow.idleUntil { current() is PanelComponent && CreditCard.lastCardOtp(mobile) != null }
        val login = current()!!.requireView()
        val resend = login.findViewById<TextView>(R.id.txt_otp_resend_time)
        AppFlow.idleUntil { resend.text.any { it.isDigit() } } // the app has the OTP's reference: its timer runs
        login.findViewById<EditText>(R.id.edt_passcode).setText(otp(CreditCard.lastCardOtp(mobile)))
        login.findViewById<View>(R.id.btn_save_details).performClick()
        return current to login
    }

    private fun signIn(mobile: String): () -> Fragment? {
        val (current, login) = typeCardOtp(mobile)
        AppFlow.idleUntil { current() is CcDashboardFragment }
        assertTrue("${current()} error shown: ${login.findViewById<View>(R.id.txt_otp_error).visibility}", current() is CcDashboardFragment)
        return current
    }

    @Test
    fun signInWithTheOtpTheBankSentOpensTheCardDashboard() {
        assertTrue(signIn("9811100072")() is CcDashboardFragment)
    }

    @Test
    fun aWrongOrShortCardOtpKeepsTheSignInWithItsError() {
        val (current, login) = typeCardOtp("9811100172") { if (it == "111111") "222222" else "111111" }
        val error = login.findViewById<View>(R.id.txt_otp_error)
        AppFlow.idleUntil { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(current() is PanelComponent)
        error.visibility = View.GONE
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the tap's debounce
        login.findViewById<EditText>(R.id.edt_passcode).setText("12")
        login.findViewById<View>(R.id.btn_save_details).performClick()
        assertEquals(View.VISIBLE, error.visibility)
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
        current()!!.requireView().findViewById<View>(R.id.txt_see_details).performClick()
        val available = { current()?.view?.let { DataBindingUtil.getBinding<CcLimitBinding>(it) }?.tvAvailableLimit?.text ?: "" }
        AppFlow.idleUntil { available().contains("00,000") }
        assertTrue(current() is CardLimitDetailsFragment)
        assertTrue(available().toString(), available().contains("00,000"))
    }

    @Test
    fun theCardControlsShowDomesticAndInternationalUsage() {
        val current = signIn("9811100075")
        current()!!.requireView().findViewById<View>(R.id.cl_card_controls).performClick()
        val controls = { current()?.view?.let { DataBindingUtil.getBinding<CcControlsBinding>(it) } }
        AppFlow.idleUntil { controls()?.settingPage?.visibility == View.VISIBLE }
        assertTrue(current() is CcControlsFragment)
        assertEquals("International", controls()!!.tabLayout.getTabAt(1)!!.text)
    }
}
