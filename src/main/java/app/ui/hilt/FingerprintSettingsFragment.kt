/*
 * Screen with a toggle that turns app lock on or off. Checking the toggle opens a BiometricPrompt,
 * and only the success callback stores the enabled flag as true and logs the enable event.
 * Unchecking the toggle stores false and logs the disable event at once. Any code that unchecks
 * the toggle, such as an error or a missing screen lock, goes through that same disable branch.
 * The state field picks which texts, icon and buttons updateSetupState shows.
 */
package app.ui.hilt

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import com.obdetra.android.fragment.BaseFragment
import app.databinding.FingerprintBinding
import app.di.PrefManager
import app.util.DataLakeLogger
import app.util.hideView
import app.util.setDebouncedClickListener
import app.util.showView
import com.obdetra.android.R
import java.util.concurrent.Executor

class FingerprintSettingsFragment : BaseFragment() {

    enum class SetupState {
        FINGERPRINT_ADDED,
        FINGERPRINT_SETUP
    }

    private lateinit var binding: FingerprintBinding

    /**
     * Starts as FINGERPRINT_SETUP, so updateSetupState shows the setup texts and hides both
     * buttons unless state is changed first.
     */
    private var state = SetupState.FINGERPRINT_SETUP

    private lateinit var executor: Executor

    private lateinit var biometricPrompt: BiometricPrompt

    /**
     * Only filled on devices below API 24, where showBiometricPrompt checks that a secure lock
     * screen exists.
     */
    private var keyguardManager: KeyguardManager? = null

    private lateinit var callBack: BiometricPrompt.AuthenticationCallback

    private fun initialize() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FingerprintBinding.inflate(inflater, container, false).run {
        binding = this
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The prompt must exist before the listener can call showBiometricPrompt. updateSetupState
        // sets the toggle from prefs before setupListeners attaches the listener, so restoring an
        // enabled flag does not open the prompt or rewrite the pref. Swapping these calls would
        // show the prompt each time the screen opens with lock enabled.
        setupBiometricPrompt()
        updateSetupState()
        setupListeners()
    }

    private fun setupListeners() {
        binding.imgBack.setDebouncedClickListener { activity?.onBackPressed() }
        // The listener also runs on programmatic changes. When the error callback or the keyguard
        // check unchecks the toggle, the else branch runs, logging APP_LOCK_DISABLED and storing
        // false.
        binding.toggle.setOnCheckedChangeListener{_, isChecked ->
            if (isChecked) {
                showBiometricPrompt()
            } else {
                DataLakeLogger.logEvent(AppContextHolder.getContext(), "APP_LOCK_DISABLED")
                PrefManager.putBoolean("is_fingerprint_enabled",false)
            }
        }
    }

    private fun showBiometricPrompt() {
        // Weak biometrics or the device PIN, pattern or password are both accepted. With
        // DEVICE_CREDENTIAL allowed, no negative button text is set.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.title_biometric_dialog))
            .setDescription(getString(R.string.text_description_biometrics_dialog))
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL
            )
            .build()

        when {
            // Below API 24, the keyguard is checked first. With no secure lock screen, the prompt
            // is skipped and the toggle is unchecked, which runs the listener's disable branch.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> {
                keyguardManager =
                    requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                if (keyguardManager?.isKeyguardSecure == true) biometricPrompt.authenticate(promptInfo)
                else binding.toggle.isChecked = false
            }
            else -> biometricPrompt.authenticate(promptInfo)
        }
    }

    private fun setupBiometricPrompt() {
        // The main-thread executor makes the callbacks run where touching binding views and
        // showing Toasts is allowed.
        executor = ContextCompat.getMainExecutor(requireContext())
        callBack = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // This reverts the user's check. The change re-enters the toggle listener, which
                // stores false.
                binding.toggle.isChecked = false
                Toast.makeText(
                    requireContext(),
                    getErrorMessage(errorCode),
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // Runs after a rejected attempt while the prompt stays open, so the toggle is left
                // as it is; closing the prompt goes through the error path.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_unknown),
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Toast.makeText(
                    requireContext(),
                    getString(R.string.message_success),
                    Toast.LENGTH_LONG
                ).show()
                // The toggle is normally already checked by the user. Assigning the same value
                // does not call the listener again, so the prompt does not reopen. The enabled
                // flag is written only here.
                binding.toggle.isChecked = true
                DataLakeLogger.logEvent(AppContextHolder.getContext(), "APP_LOCK_ENABLED")
                PrefManager.putBoolean("is_fingerprint_enabled",true)
            }
        }
        // The lateinit fields are set here, before setupListeners makes showBiometricPrompt
        // reachable. Calling authenticate earlier would throw.
        biometricPrompt = BiometricPrompt(this, executor, callBack)
    }

    private fun updateSetupState() {
        val isFingerPrintEnabled = PrefManager.getBoolean("is_fingerprint_enabled")
        binding.toggle.isChecked = isFingerPrintEnabled

        // Both branches set the same three views, and they differ in whether btnAddAnother and
        // btnDone are visible.
        when (state) {
            SetupState.FINGERPRINT_ADDED -> {
                binding.apply {
                    valueText.text = getString(R.string.fingerprint_added)
                    labelText.text = getString(R.string.label_fingerprint_added_description)
                    rightIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_fingerprint_added
                        )
                    )
                }
                binding.btnAddAnother.showView()
                binding.btnDone.showView()
            }
            SetupState.FINGERPRINT_SETUP -> {
                binding.apply {
                    valueText.text = getString(R.string.fingerprint_setup)
                    labelText.text = getString(R.string.label_fingerprint_setup_description)
                    rightIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_fingerprint_setup
                        )
                    )
                }
                binding.btnAddAnother.hideView()
                binding.btnDone.hideView()
            }
        }
    }

    /**
     * Maps each BiometricPrompt error code to a user-facing string; any code not listed falls back
     * to error_unknown. For example, ERROR_NEGATIVE_BUTTON yields message_user_app_authentication
     * rather than an error text.
     */
    private fun getErrorMessage(errorCode: Int): String {
        return when(errorCode) {
            BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> getString(R.string.error_unable_to_process)
            BiometricPrompt.ERROR_CANCELED -> getString(R.string.error_canceled)
            BiometricPrompt.ERROR_NO_SPACE -> getString(R.string.error_no_space)
            BiometricPrompt.ERROR_NO_BIOMETRICS -> getString(R.string.error_no_biometrics)
            BiometricPrompt.ERROR_HW_UNAVAILABLE -> getString(R.string.error_hw_unavailable)
            BiometricPrompt.ERROR_HW_NOT_PRESENT -> getString(R.string.error_hw_not_present)
            BiometricPrompt.ERROR_TIMEOUT -> getString(R.string.error_time_out)
            BiometricPrompt.ERROR_USER_CANCELED -> getString(R.string.error_user_canceled)
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> getString(R.string.error_no_device_credentials)
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> getString(R.string.message_user_app_authentication)
            BiometricPrompt.ERROR_SECURITY_UPDATE_REQUIRED -> getString(R.string.error_security_update_required)
            BiometricPrompt.ERROR_VENDOR -> getString(R.string.error_vendor)
            BiometricPrompt.ERROR_LOCKOUT -> getString(R.string.error_lockout)
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> getString(R.string.error_lockout_permanent)
            else -> getString(R.string.error_unknown)
        }
    }

    companion object
}
