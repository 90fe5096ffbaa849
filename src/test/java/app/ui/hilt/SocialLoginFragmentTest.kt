/*
 * Checks that a customer who logged in and then logged out is sent to a Google registration screen
 * after OTP login, and reaches the dashboard once Google sign-in answers. returnToRegistration
 * logs in, clears preferences as logout would, and walks the launcher, onboarding and login again.
 * It then waits until the login container holds SocialLoginFragment. signInWithGoogle clicks the
 * Google button, takes the recorded start-for-result and feeds back a success result carrying a
 * GoogleSignInAccount. The isSLN flag must be set on the registration screen and cleared after
 * sign-in.
 */
package app.ui.hilt

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.MobileVerificationBinding
import app.databinding.OnboardingActivityBinding
import app.databinding.SocialLoginBinding
import app.di.PrefManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.LoginActivity
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.Login
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class SocialLoginFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /**
     * A customer who logged in before (then logged out) logs in again by OTP: the app asks them to
     * register with Google on the login screen.
     */
    private fun returnToRegistration(mobile: String): Pair<LoginActivity, SocialLoginFragment> {
        AppFlow.logIn(mobile)
        PrefManager.resetPreservingKeys() // what logging out leaves
        // The splash activity's recorded start lets the app pick the next screen from the
        // preferences that were kept.
        val onboarding = AppFlow.open(AppFlow.nextScreen(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())!!)
        DataBindingUtil.getBinding<OnboardingActivityBinding>(onboarding.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .btnSkip.performClick()
        val login = AppFlow.open(AppFlow.nextScreen(onboarding)!!) as LoginActivity
        shadowOf(login).nextStartedActivity // the user dismisses Google's number picker
        val otp = DataBindingUtil.getBinding<MobileVerificationBinding>(
            login.supportFragmentManager.findFragmentById(R.id.loginFragmentContainer)!!.requireView())!!
        otp.viewMobile.edtMobileNo.setText(mobile)
        otp.viewMobile.layoutTermsCondition.cbTermsCondition.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        otp.viewMobile.btnGetOtp.performClick()
        // Only the code is awaited; it is typed straight into the OTP field, which already exists
        // in the binding.
        AppFlow.idleUntil { Login.lastOtp(mobile) != null }
        otp.viewOtp.edtOtp.setText(Login.lastOtp(mobile))
        otp.viewOtp.btnLogin.performClick()
        // This login swaps a new fragment into the same container instead of starting an activity,
        // so the wait watches the container.
        AppFlow.idleUntil { login.supportFragmentManager.findFragmentById(R.id.loginFragmentContainer) is SocialLoginFragment }
        return login to login.supportFragmentManager.findFragmentById(R.id.loginFragmentContainer) as SocialLoginFragment
    }

    /** The user taps "Continue with Google" and Google's account picker answers with [account]. */
    private fun signInWithGoogle(login: LoginActivity, fragment: SocialLoginFragment, account: GoogleSignInAccount) {
        DataBindingUtil.getBinding<SocialLoginBinding>(fragment.requireView())!!.viewGoogleLogin.performClick()
        // Draining both queues keeps nextScreen(login) from returning the picker's intent later.
        val picker = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).nextStartedActivity // the same start, Google's account picker
        // The extras use the keys the Google sign-in client library reads from a result intent.
        val answer = Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", account)
        // receiveResult matches the pending request by this exact intent, so it must be the one
        // the fragment started.
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, answer)
    }

    @Test
    fun aReturningCustomerRegistersWithGoogleAndGoesOnToTheDashboard() {
        val (login, fragment) = returnToRegistration("9876540601")
        assertTrue(PrefManager.getBoolean("isSLN"))
        // The screen's words: its title, the Google button's label inside the button, the referral button; no blank or stray view.
        val words = mutableListOf<String>()
        // Depth-first: records each TextView's text in layout order and descends only into groups,
        // so other views add nothing.
        fun read(view: View) {
            if (view is TextView) words += view.text.toString() else if (view is ViewGroup) (0 until view.childCount).forEach { read(view.getChildAt(it)) }
        }
        read(fragment.requireView())
        // The list fixes both the texts and their order, so a new label or an empty TextView
        // anywhere fails the test.
        assertEquals(listOf(R.string.social_login_title, R.string.social_login_subtitle, R.string.social_login_google,
            R.string.social_login_google_caption, R.string.social_login_referral).map { login.getString(it) }, words)
        // The label's parent must be the clickable Google view itself, which puts the label inside
        // the button.
        assertEquals(DataBindingUtil.getBinding<SocialLoginBinding>(fragment.requireView())!!.viewGoogleLogin,
            fragment.requireView().findViewById<View>(R.id.tvGSignHeader).parent)

        // fromAccount builds a signed-in account from a plain Account with the standard Google
        // account type.
        signInWithGoogle(login, fragment, GoogleSignInAccount.fromAccount(Account("asha@example.com", "com.google")))

        assertEquals(DashboardActivity::class.java.name, AppFlow.nextScreen(login)?.component?.className)
        assertFalse(PrefManager.getBoolean("isSLN"))
    }
}
