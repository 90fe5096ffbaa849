/*
 * Checks the app lock under Robolectric. With a device lock available and the fingerprint setting
 * on, a restarted app lands on the dashboard, which shows a biometric prompt. Passing the prompt
 * clears a check flag and keeps the dashboard open, while cancelling it finishes the dashboard.
 * startApp replays a start from the splash each time it is called, so one test covers both
 * answers.
 */
package com.obdetra.android.ui.main.views.activities

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.widget.Button
import app.di.PrefManager
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class AppLockTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /** The user starts the app again: the splash sends a signed-in user to the dashboard, which asks to unlock. */
    private fun startApp(): DashboardActivity {
        // nextScreen gives the intent the splash started, and the !! fails the test if there was
        // none.
        val dashboard = AppFlow.nextScreen(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())!!
        assertEquals(DashboardActivity::class.java.name, dashboard.component?.className)
        val activity = AppFlow.open(dashboard) as DashboardActivity
        // Each start must show a prompt before the test answers it.
        AppFlow.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        return activity
    }

    @Test
    fun withAppLockOnTheAppOpensOnlyAfterTheDeviceLockIsPassed() {
        // The shadowed BiometricManager reports that it can authenticate, with weak biometrics or
        // the device credential.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
        }
        // Signing in gives the next screen's intent. It is opened, and its skip button is pressed
        // below.
        val permissions = AppFlow.open(AppFlow.logIn("9876540801"))
        permissions.findViewById<Button>(R.id.btnSkip).performClick()
        PrefManager.putBoolean("is_fingerprint_enabled", true) // turned on in Settings (SettingsActivityTest)

        val unlocked = startApp()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // A passed prompt shows as the check flag turning false.
        AppFlow.idleUntil { !PrefManager.getBoolean("is_fingerprint_enabled_check") }
        assertFalse(PrefManager.getBoolean("is_fingerprint_enabled_check"))
        assertFalse(unlocked.isFinishing)

        // Next start, the user cancels the prompt: the app closes.
        val cancelled = startApp()
        // Answers the second start's prompt as if the user had cancelled it.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        AppFlow.idleUntil { cancelled.isFinishing }
        assertTrue(cancelled.isFinishing)
    }
}
