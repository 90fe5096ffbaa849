/*
 * Drives the real login flow under Robolectric. The launcher activity runs, the intent it records
 * opens onboarding, and Skip leads to the login screen. The tests then type a number, request an
 * OTP and read the code the backend recorded through Login.lastOtp. Screens change only through
 * the intents each activity records, so nextScreen polls for the next intent and open builds the
 * following activity from it. idleUntil is the shared wait: it advances the main looper in 100 ms
 * steps until a condition holds or 20 seconds pass. Each test starts by calling
 * AppFlow.newInstall.
 */
package app.ui.hilt

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MobileVerificationBinding
import app.databinding.OnboardingActivityBinding
import app.di.PrefManager
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.LoginActivity
import com.obdetra.android.ui.main.views.activities.OnboardingActivity
import com.obdetra.android.ui.main.views.activities.PermissionActivity
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.Backend
import stub.backend.Login
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class LoginFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() {
            // Runs once per class before any test, so the property is already set when the first
            // activity is built.
            System.setProperty("app.baseUrl", Backend.start())
        }
    }

    @Before
    fun newInstall() = testing.AppFlow.newInstall()

    /**
     * Returns quietly when the deadline passes, so a timeout shows up as a failed assertion in the
     * caller. Each round first runs main-looper tasks due within 100 ms of looper time. It then
     * sleeps 20 ms of real time so work on other threads can finish and post back.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * nextStartedActivity removes the intent from the shadow's queue as it reads it, so the first
     * non-null value is captured in next. A second call would return the following start or null.
     * Returns null if no start is recorded within the 20 seconds.
     */
    private fun nextScreen(activity: Activity): Intent? {
        var next: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and
     * initial fragments exist when it returns.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The user's way to the login screen: the launcher, then Skip on the intro carousel. */
    private fun openLogin(): Pair<LoginActivity, MobileVerificationBinding> {
        // The splash activity is built only to obtain the intent it starts, so onboarding opens
        // with whatever extras the app itself put there.
        val onboarding = open(OnboardingActivity::class.java, nextScreen(open(SplashScreenActivity::class.java, null)))
        // The binding is reached through the first child of the content frame, the root the
        // activity inflated.
        val content = onboarding.findViewById<ViewGroup>(android.R.id.content)
        DataBindingUtil.getBinding<OnboardingActivityBinding>(content.getChildAt(0))!!.btnSkip.performClick()
        val login = open(LoginActivity::class.java, nextScreen(onboarding))
        // The screen first offers Google's phone-number picker; the user dismisses it.
        assertEquals("com.google.android.gms", shadowOf(login).nextStartedActivity?.`package`)
        // Reading the picker intent above also took it off the queue, so nextScreen(login) later
        // sees only starts made after login.
        val fragment = login.supportFragmentManager.findFragmentById(R.id.loginFragmentContainer)
        // Both !! fail the test if the container holds no fragment or its view was not inflated
        // through data binding.
        return login to DataBindingUtil.getBinding<MobileVerificationBinding>(fragment!!.requireView())!!
    }

    /**
     * The idle between checking the box and clicking runs any work posted by the text and checkbox
     * changes, so the click sees the entered number and the accepted terms. It does not wait for
     * the reply; callers wait with idleUntil.
     */
    private fun requestOtp(binding: MobileVerificationBinding, mobile: String) {
        binding.viewMobile.edtMobileNo.setText(mobile)
        binding.viewMobile.layoutTermsCondition.cbTermsCondition.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        binding.viewMobile.btnGetOtp.performClick()
    }

    @Test
    fun aNewCustomerLogsInWithTheSentOtpAndIsAskedForPermissions() {
        val mobile = "9876501234"
        val (login, binding) = openLogin()
        // The terms box must be the only checkbox AppFlow.shown reports under the mobile view.
        assertEquals(listOf(binding.viewMobile.layoutTermsCondition.cbTermsCondition), AppFlow.shown(binding.viewMobile.root, CheckBox::class.java))
        assertEquals("Get OTP", binding.viewMobile.btnGetOtp.text.toString())

        requestOtp(binding, mobile)
        // Waits for both the OTP view and a recorded code, since either may come first.
        idleUntil { binding.viewOtp.viewOtp.visibility == View.VISIBLE && Login.lastOtp(mobile) != null }
        assertNotNull(Login.lastOtp(mobile))
        assertEquals("Log in", binding.viewOtp.btnLogin.text.toString())

        binding.viewOtp.edtOtp.setText(Login.lastOtp(mobile))
        binding.viewOtp.btnLogin.performClick()

        // The picker intent was already taken, so the next recorded start is the one made after a
        // successful login.
        assertEquals(PermissionActivity::class.java.name, nextScreen(login)?.component?.className)
        // A non-empty crn preference is what this test takes as the login response having been
        // stored.
        assertFalse(PrefManager.getString("crn").isNullOrEmpty())
    }

    @Test
    fun aWrongOtpIsShownUnderTheOtpAndTheUserStays() {
        val mobile = "9876505678"
        val (login, binding) = openLogin()

        requestOtp(binding, mobile)
        idleUntil { binding.viewOtp.viewOtp.visibility == View.VISIBLE && Login.lastOtp(mobile) != null }
        // The wrong code always differs from the issued one: if the issued code equals the first
        // literal, the second is used; otherwise the first.
        val wrong = if (Login.lastOtp(mobile) == "000000") "111111" else "000000"
        binding.viewOtp.edtOtp.setText(wrong)
        binding.viewOtp.btnLogin.performClick()
        idleUntil { binding.viewOtp.tilOtp.error != null }

        assertEquals("Incorrect OTP", binding.viewOtp.tilOtp.error?.toString())
        // Null means the login activity recorded no new start after the failed attempt.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun aShortNumberIsRefusedBeforeAnyOtpIsSent() {
        // Five digits, so validation must refuse the number before any request goes out.
        val mobile = "98765"
        val (login, binding) = openLogin()

        requestOtp(binding, mobile)
        idleUntil { binding.viewMobile.tilMobileNo.error != null }

        assertEquals(login.getString(R.string.err_mobile_validation), binding.viewMobile.tilMobileNo.error?.toString())
        // No code recorded for this number shows no OTP request reached the backend.
        assertNull(Login.lastOtp(mobile))
        assertEquals(View.GONE, binding.viewOtp.viewOtp.visibility)
    }
}
