package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.databinding.MobileVerificationBinding
import app.databinding.OnboardingActivityBinding
import app.di.FibePrefs
import app.di.KeyPrefs
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.LoginActivity
import com.obdetra.android.ui.main.views.activities.OnboardingActivity
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.Backend
import stub.backend.Login

/**
 * The user's way into the app for the job tests: the launcher, the intro carousel's Skip, the login
 * screen with a mobile number and the OTP the stand-in sent. Call [pointAppAtBackend] from @BeforeClass.
 */
object AppFlow {

    fun pointAppAtBackend() {
        System.setProperty("app.baseUrl", Backend.start())
    }

    /**
     * A new install: empty preference stores, and WorkManager started from this test's application (it
     * keeps the first application's context, worker factory and queue for the whole JVM otherwise), in
     * the app's own process as a phone names it (Robolectric leaves the name unset from SDK 28, so
     * WorkManager took the app for a secondary process and ran no work).
     */
    fun newInstall() {
        FibePrefs.edit().clear().commit()
        KeyPrefs.edit().clear().commit()
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        val configuration = (app as Configuration.Provider).workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    /** Runs the main looper (letting the network threads work) until [condition] holds or 60 s pass (a loaded CI machine runs the app at half speed). */
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** The views of [type] under [view] (itself included) that show on the screen, in layout order. */
    fun <T : View> shown(view: View, type: Class<T>): List<T> =
        if (!view.isShown) emptyList()
        else listOfNotNull(view.takeIf { type.isInstance(it) }?.let { type.cast(it) }) +
            (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { shown((view as ViewGroup).getChildAt(it), type) }

    /** The next activity [activity] starts, or null. */
    fun nextScreen(activity: Activity): Intent? {
        var next: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** Opens the activity [intent] names, as Android would. */
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /**
     * Logs [mobile] in from the launcher and returns the intent of the screen the app opens next. Use a
     * number new to the stand-in: one logged in before is a returning customer, asked to register with
     * Google on the login screen itself (SocialLoginFragmentTest), so no next screen opens.
     */
    fun logIn(mobile: String): Intent {
        newInstall()
        val onboarding = open(nextScreen(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())!!)
        val content = onboarding.findViewById<ViewGroup>(android.R.id.content)
        DataBindingUtil.getBinding<OnboardingActivityBinding>(content.getChildAt(0))!!.btnSkip.performClick()
        val login = open(nextScreen(onboarding)!!) as LoginActivity
        shadowOf(login).nextStartedActivity // the user dismisses Google's number picker
        val fragment = login.supportFragmentManager.findFragmentById(R.id.loginFragmentContainer)
        val binding = DataBindingUtil.getBinding<MobileVerificationBinding>(fragment!!.requireView())!!
        binding.viewMobile.edtMobileNo.setText(mobile)
        binding.viewMobile.layoutTermsCondition.cbTermsCondition.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        binding.viewMobile.btnGetOtp.performClick()
        idleUntil { Login.lastOtp(mobile) != null }
        binding.viewOtp.edtOtp.setText(Login.lastOtp(mobile))
        binding.viewOtp.btnLogin.performClick()
        return nextScreen(login)!!
    }
}
