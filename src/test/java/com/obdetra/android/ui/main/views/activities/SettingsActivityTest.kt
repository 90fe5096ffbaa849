/*
 * Turns on the app lock from Settings on a device that reports it can authenticate with a weak
 * biometric or the device credential. openAppLock logs in, configures the shadow BiometricManager
 * and builds SettingsActivity. It checks that the first settings row is App lock, taps it, and
 * returns the toggle of the fingerprint settings screen once that fragment has a view. The test
 * flips the toggle, succeeds the prompt held by ShadowBiometricPrompt, and waits for the
 * "is_fingerprint_enabled" preference.
 */
package com.obdetra.android.ui.main.views.activities

import android.hardware.biometrics.BiometricManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import app.databinding.FingerprintBinding
import app.databinding.ItemMoreMenuBinding
import app.databinding.SettingsBinding
import app.ui.hilt.FingerprintSettingsFragment
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.di.PrefManager
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class SettingsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /** A device with a screen lock: the More menu's Settings, then its App lock row. */
    private fun openAppLock(): SwitchCompat {
        AppFlow.logIn("9876540901")
        val context = RuntimeEnvironment.getApplication()
        // The shadow is configured before the activity is built, so the biometric state is already
        // in place when the settings screen starts.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
        }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val list = DataBindingUtil.getBinding<SettingsBinding>(
            settings.supportFragmentManager.findFragmentById(R.id.settings_container)!!.requireView())!!.list
        // Row 0 may not have a view holder right after setup, so the main loop is idled until it
        // has one.
        AppFlow.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = DataBindingUtil.getBinding<ItemMoreMenuBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals(settings.getString(R.string.app_lock), row.tvLabel.text.toString())
        row.clTop.performClick()
        var screen: Fragment? = null
        // The fragment is stored in screen as part of the wait, so the binding is read from the
        // same instance that passed the check.
        AppFlow.idleUntil { settings.supportFragmentManager.findFragmentById(R.id.settings_container)
            .also { screen = it } is FingerprintSettingsFragment && screen!!.view != null }
        return DataBindingUtil.getBinding<FingerprintBinding>(screen!!.requireView())!!.toggle
    }

    @Test
    fun theUserTurnsOnAppLockAndConfirmsWithTheDeviceLock() {
        val toggle = openAppLock()

        // Setting isChecked fires the switch's change listener. The prompt that follows is then
        // accepted, and the preference write is waited for.
        toggle.isChecked = true
        AppFlow.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppFlow.idleUntil { PrefManager.getBoolean("is_fingerprint_enabled") }

        assertTrue(PrefManager.getBoolean("is_fingerprint_enabled"))
        assertTrue(toggle.isChecked)
    }
}
