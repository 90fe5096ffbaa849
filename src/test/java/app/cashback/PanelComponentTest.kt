package app.cashback

import android.content.Intent
import android.widget.EditText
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

    @Test
    fun signInWithTheOtpTheBankSentOpensTheCardDashboard() {
        val mobile = "9811100072"
        val next = AppFlow.logIn(mobile)
        CreditCard.issueCard(mobile)
        val activity = AppFlow.open(Intent(next).setClass(AppFlow.open(next), CreditCardActivity::class.java)) as CreditCardActivity
        val current = { activity.supportFragmentManager.findFragmentById(R.id.frame_lay_foreground) }
        AppFlow.idleUntil { current() is PanelComponent && CreditCard.lastCardOtp(mobile) != null }
        val login = current()!!.requireView()
        login.findViewById<EditText>(R.id.edt_passcode).setText(CreditCard.lastCardOtp(mobile))
        login.findViewById<android.view.View>(R.id.btn_save_details).performClick()
        AppFlow.idleUntil { current() is CcDashboardFragment }
        assertTrue(current() is CcDashboardFragment)
    }
}
