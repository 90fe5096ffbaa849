/*
 * Builds a welcome screen whose texts, referral button and side effects are chosen by the
 * "WELCOME_SCREEN" argument, and whose main button leads to the next screen chosen by the separate
 * "JOURNEY_TYPE" argument. onCreateView runs everything in order: it reads the arguments, fills
 * the layout, attaches the click handlers, and then may gate the screen behind a biometric or
 * device-credential prompt. The prompt helpers share the lateinit biometric fields, so
 * setupBiometricPrompt must run before showBiometricPrompt. Most navigation first clears the
 * activity back stack and then swaps the foreground container. Skipping, and any journey value
 * that is not recognised, fall back to the activity's back press.
 */
package com.obdetra.android.ui.main.views.fragments

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.bottomsheet.ApplyRefererCodeSheet
import app.context.AppContextHolder
import com.obdetra.android.fragment.BaseFragment
import app.databinding.JourneyWelcomeBinding
import app.di.PrefManager
import app.util.AnalyticsTracker
import app.util.DataLakeLogger
import app.util.clearBackStack
import app.util.hide
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.utilities.CommonUtility
import com.obdetra.android.workers.MasterKeysWorker
import java.util.concurrent.Executor

class WelcomeFragment : BaseFragment() {

    /**
     * Set in onCreateView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: JourneyWelcomeBinding
    /**
     * Assigned only on the pre-Nougat path of showBiometricPrompt, so it stays null on newer
     * devices.
     */
    private var keyguardManager: KeyguardManager? = null
    /**
     * All three stay empty when the matching argument is missing. An empty welcomeScreen matches
     * no branch in onCreateView, and an empty journeyType sends the main button to the else
     * branch, which presses back.
     */
    private var welcomeScreen: String = ""
    private var journeyType: String = ""
    private var referralCode = ""

    // Biometric related variables
    private lateinit var biometricPrompt: BiometricPrompt
    /**
     * Both fields are filled by setupBiometricPrompt just before the prompt is built, and they are
     * read nowhere else.
     */
    private lateinit var executor: Executor
    private lateinit var callBack: BiometricPrompt.AuthenticationCallback

    /**
     * Needs setupBiometricPrompt to have run first, because biometricPrompt is lateinit.
     * DEVICE_CREDENTIAL is among the allowed authenticators, so no negative button is set, since
     * the library forbids one with that authenticator.
     */
    private fun showBiometricPrompt() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.title_biometric_dialog))
            .setDescription(getString(R.string.text_description_biometrics_dialog))
            .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL or BIOMETRIC_STRONG)
            .build()

        // Below API 24 the prompt appears only if the keyguard is secure. Otherwise nothing is
        // shown and no callback fires, so the screen stays usable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            keyguardManager =
                requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager?.isKeyguardSecure == true) {
                biometricPrompt.authenticate(promptInfo)
            }
        } else {
            biometricPrompt.authenticate(promptInfo)
        }
    }

    private fun setupBiometricPrompt() {
        // The main executor delivers callbacks on the UI thread, so they can touch the activity
        // directly.
        executor = ContextCompat.getMainExecutor(requireContext())
        callBack = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.e("TAG", "error code: $errorCode")
                // Any error, including the user cancelling, ends the whole task, so the user
                // cannot get past the screen without authenticating.
                activity?.finishAndRemoveTask()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Clearing this flag means the check in onCreateView skips the prompt on every
                // later view creation.
                PrefManager.putBoolean("is_fingerprint_enabled_check", false)
            }
        }
        // Built with the fragment itself, so the prompt is tied to this fragment's lifecycle.
        biometricPrompt = BiometricPrompt(this, executor, callBack)
    }

    /**
     * True when either biometrics are available or the device has a secure lock, and both checks
     * use the application context.
     */
    private fun canUseBiometrics(): Boolean =
        CommonUtility().isBiometricAvailable(AppContextHolder.get()) || CommonUtility().isDeviceSecure(AppContextHolder.get())

    /**
     * Each known journey clears the back stack, then puts its target fragment into
     * frame_lay_foreground by replacing rather than adding, with no slide animation. Several
     * journeys share a target and differ only in the mode string, for example
     * "UW_ADDITIONAL_DOCUMENTS" opens DocumentUploadFragment with "SUSPEND" and
     * "LO_ADDITIONAL_DOCUMENTS" opens it with "LO_HOLD".
     */
    private fun navigateByJourney(fragment: WelcomeFragment, view: View) {
        when (fragment.journeyType) {
            "COMPLETE_YOUR_KYC" -> {
                // Clearing comes first so the new fragment becomes the base screen, and back does
                // not return here.
                activity?.let { clearBackStack(it) }
                activity?.let {
                    replaceFragment(
                        it,
                        R.id.frame_lay_foreground,
                        KycJourneyFragment.newInstance("KYC"),
                        isSlideAnim = false,
                        isAdd = false
                    )
                }
            }

            "FAILED_BANK_STATEMENT" -> {
                activity?.let { clearBackStack(it) }
                activity?.let {
                    replaceFragment(
                        it,
                        R.id.frame_lay_foreground,
                        DocumentUploadFragment.newInstance("FAILED_BANK_STATEMENT"),
                        isSlideAnim = false,
                        isAdd = false
                    )
                }
            }

            "FAILED_ITR" -> {
                activity?.let { clearBackStack(it) }
                activity?.let {
                    replaceFragment(
                        it,
                        R.id.frame_lay_foreground,
                        DocumentUploadFragment.newInstance("FAILED_ITR"),
                        isSlideAnim = false,
                        isAdd = false
                    )
                }
            }

            "UW_ADDITIONAL_DOCUMENTS" -> {
                activity?.let { clearBackStack(it) }
                activity?.let {
                    replaceFragment(
                        it,
                        R.id.frame_lay_foreground,
                        DocumentUploadFragment.newInstance("SUSPEND"),
                        isSlideAnim = false,
                        isAdd = false
                    )
                }
            }

            "LO_ADDITIONAL_DOCUMENTS" -> {
                activity?.let { clearBackStack(it) }
                activity?.let {
                    replaceFragment(
                        it,
                        R.id.frame_lay_foreground,
                        DocumentUploadFragment.newInstance("LO_HOLD"),
                        isSlideAnim = false,
                        isAdd = false
                    )
                }
            }

            "FIRST_JOBBER" -> {
                activity?.let { clearBackStack(it) }
                activity?.let {
                    replaceFragment(
                        it,
                        R.id.frame_lay_foreground,
                        DocumentUploadFragment.newInstance("FIRST_JOBBER"),
                        isSlideAnim = false,
                        isAdd = false
                    )
                }
            }

            "LIMIT_ENHANCE_BS" -> {
                activity?.let { clearBackStack(it) }
                activity?.let {
                    replaceFragment(
                        it,
                        R.id.frame_lay_foreground,
                        BankStatementFragment.newInstance("LIMIT_ENHANCE"),
                        isSlideAnim = false,
                        isAdd = false
                    )
                }
            }

            "COMPLETE_BANK_STATEMENT" -> {
                activity?.let { clearBackStack(it) }
                activity?.let {
                    replaceFragment(
                        it,
                        R.id.frame_lay_foreground,
                        BankStatementFragment.newInstance("NORMAL"),
                        isSlideAnim = false,
                        isAdd = false
                    )
                }
            }

            "SETUP_AUTO_DEBIT" -> {
                activity?.let { clearBackStack(it) }
                activity?.let {
                    replaceFragment(
                        it,
                        R.id.frame_lay_foreground,
                        AutoDebitFragment.newInstance("AUTO_DEBIT", false),
                        isSlideAnim = false,
                        isAdd = false
                    )
                }
            }

            "COMPLETE_ITR" -> {
                activity?.let { clearBackStack(it) }
                activity?.let {
                    replaceFragment(
                        it,
                        R.id.frame_lay_foreground,
                        IncomeProofFragment.newInstance("NORMAL"),
                        isSlideAnim = false,
                        isAdd = false
                    )
                }
            }
            "COMPLETE_PROFILE" -> {
                activity?.let { clearBackStack(it) }
                activity?.let {
                    replaceFragment(
                        it,
                        R.id.frame_lay_foreground,
                        ApplicationProcessFragment.newInstance("NORMAL"),
                        isSlideAnim = false,
                        isAdd = false
                    )
                }
            }

            "REDO" -> {
                activity?.let { clearBackStack(it) }
                activity?.let {
                    replaceFragment(
                        it,
                        R.id.frame_lay_foreground,
                        EmploymentDetailsFragment.newInstance("REDO"),
                        isSlideAnim = false,
                        isAdd = false
                    )
                }
            }

            else -> activity?.onBackPressed()
        }
    }

    /**
     * The "WELCOME_DASHBOARD" event is logged only when the screen was opened as "WS_REFER_CODE".
     * Every skip then presses back.
     */
    private fun onSkipReferralClicked(fragment: WelcomeFragment, view: View) {

        if (fragment.welcomeScreen == "WS_REFER_CODE") {
            DataLakeLogger.logEvent(AppContextHolder.get(), "WELCOME_DASHBOARD")
        }
        activity?.onBackPressed()
    }

    private fun onHaveReferralCodeClicked(fragment: WelcomeFragment, view: View) {
        fragment.showReferralCodeSheet()
    }

    /**
     * Passes the referral code taken from the arguments, which may be empty, with "WELCOME_SCREEN"
     * as its second argument. Using the child fragment manager ties the sheet to this fragment.
     */
    private fun showReferralCodeSheet() {
        ApplyRefererCodeSheet.newInstance(referralCode, "WELCOME_SCREEN", null).also {
            it.show(childFragmentManager, it.tag)
        }
    }

    /**
     * Each call enqueues a new one-time request. Because it runs from the "WS_REFER_CODE" branch
     * of onCreateView, every view creation in that state schedules another run.
     */
    private fun scheduleMasterKeysWork() {
        val request = OneTimeWorkRequestBuilder<MasterKeysWorker>().build()
        WorkManager.getInstance(AppContextHolder.get()).enqueue(request)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = JourneyWelcomeBinding.inflate(inflater, container, false)

        // The let block runs only for a non-null value, so toString never stores the text "null".
        arguments?.getString("WELCOME_SCREEN", null)?.let {
            welcomeScreen = arguments?.getString("WELCOME_SCREEN").toString()
        }
        arguments?.getString("JOURNEY_TYPE", null)?.let {
            journeyType = arguments?.getString("JOURNEY_TYPE").toString()
        }
        arguments?.getString("REFERRAL_CODE", null)?.let {
            referralCode = arguments?.getString("REFERRAL_CODE").orEmpty()
        }

        // A missing preference becomes an empty string, so the format strings below get a blank
        // name instead of null.
        val name = PrefManager.getString("ertt").orEmpty().trim()
        // A value with no branch leaves the inflated layout texts and the referral button
        // visibility as they are.
        when (welcomeScreen) {

            "COMPLETE_YOUR_KYC" -> {
                binding.subtitleText.text = getString(R.string.welcome_kyc, name)
                binding.titleText.text = getString(R.string.wc_caption_kyc)
                binding.btnCta.text = getString(R.string.cta_complete_kyc)
                hide(binding.btnHaveReferralCode)
            }

            "PROVIDE_ADDITIONAL_DOCUMENTS" -> {
                binding.subtitleText.text = getString(R.string.welcome_lo_hold, name)
                binding.titleText.text = getString(R.string.wc_caption_suspend)
                binding.btnCta.text = getString(R.string.cta_wc_see_details)
                hide(binding.btnHaveReferralCode)
            }

            "WS_REFER_CODE" -> {
                binding.subtitleText.text = getString(R.string.que_lets_setup)
                binding.titleText.text = getString(R.string.caption_few_steps_away)
                binding.btnCta.text = getString(R.string.cta_setup_account)
                // This is the only branch that shows the referral button, and the only one that
                // tracks, logs and schedules work.
                show(binding.btnHaveReferralCode)

                AnalyticsTracker.trackEvent(getString(R.string.event_welcome_shown))
                DataLakeLogger.logEvent(AppContextHolder.get(), "WELCOME_JOURNEY")
                scheduleMasterKeysWork()
            }

            "WS_CONTINUE_PROFILE" -> {
                binding.subtitleText.text = getString(R.string.que_complete_profile)
                binding.titleText.text = getString(R.string.caption_few_questions)
                binding.btnCta.text = getString(R.string.cta_personal_details)
                hide(binding.btnHaveReferralCode)
            }

            "WS_REDO_COMPLETE_PROFILE" -> {
                binding.subtitleText.text = getString(R.string.que_welcome_back, name)
                binding.titleText.text = getString(R.string.caption_few_questions)
                binding.btnCta.text = getString(R.string.cta_complete_profile)
                hide(binding.btnHaveReferralCode)
            }

            "SETUP_AUTO_DEBIT" -> {
                binding.subtitleText.text = getString(R.string.set_up_auto_debit)
                binding.titleText.text = getString(R.string.never_miss_an_emi_payment)
                binding.btnCta.text = getString(R.string.set_up_auto_debit)
                hide(binding.btnHaveReferralCode)
            }

            "COMPLETE_ITR", "COMPLETE_BANK_STATEMENT" -> {
                binding.subtitleText.text = getString(R.string.wc_title_income_proof)
                binding.titleText.text = getString(R.string.wc_caption_income_prf)
                binding.btnCta.text = getString(R.string.cta_wc_income_proof)
                hide(binding.btnHaveReferralCode)
            }
        }

        // The language icon gets an empty debounced listener, so tapping it does nothing.
        binding.ivLanguage.setDebouncedClickListener {}
        // The main button routes by journeyType, not by welcomeScreen, so the two arguments can
        // lead to different screens.
        binding.btnCta.setOnClickListener { navigateByJourney(this, it) }
        binding.shapeImage.setOnClickListener { onSkipReferralClicked(this, it) }
        binding.btnHaveReferralCode.setOnClickListener { onHaveReferralCodeClicked(this, it) }

        // Written on every view creation, whichever screen is shown.
        PrefManager.putBoolean("isdgt", true)

        // Biometric check only for a new setup, or a continued profile, on a device that supports it
        if ((welcomeScreen == "WS_REFER_CODE" || (canUseBiometrics() && welcomeScreen == "WS_CONTINUE_PROFILE")) && canUseBiometrics()) {
            // The prompt appears only while this flag is true. After one successful authentication
            // the callback sets it to false, and the screen then opens without a prompt.
            if (PrefManager.getBoolean("is_fingerprint_enabled_check")) {
                setupBiometricPrompt()
                showBiometricPrompt()
            }
        } else {
            // Reached for every other screen, and for "WS_REFER_CODE" or "WS_CONTINUE_PROFILE"
            // when canUseBiometrics is false. Note that it writes "is_fingerprint_enabled", a
            // different key from the one checked above.
            PrefManager.putBoolean("is_fingerprint_enabled", false)
        }

        // Returns the root of the binding that was configured above.
        return binding.root
    }

}
