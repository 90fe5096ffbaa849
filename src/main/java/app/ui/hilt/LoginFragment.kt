/*
 * Drives the mobile-number login screen: the user enters a number, gets an OTP, then submits the
 * code, and every visible change comes from LiveData on LoginViewModel. onCreate registers the
 * observers, onCreateView inflates the binding, wires the inputs, builds the clickable terms text
 * and registers the SMS receiver, and onViewCreated launches the phone-number hint picker. Sending
 * an OTP or showing the OTP panel starts the countdown and the SMS Retriever, and incoming codes
 * come back through fillOtp. When login succeeds, the observer sends the user to
 * SocialLoginFragment, PermissionActivity, JourneyActivity or DeepLinkRouter, depending on
 * view-model and stored flags.
 */
package app.ui.hilt

import android.app.Activity.RESULT_OK
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.background.WorkScheduler
import app.context.AppContextHolder
import app.databinding.MobileVerificationBinding
import app.di.PrefManager
import app.listeners.OtpInputListener
import app.modules.AppModule
import com.obdetra.android.utility.EventTracker
import app.util.AnalyticsTracker
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.DeepLinkRouter
import app.util.DeviceInfo
import app.util.clearBackStack
import app.util.hide
import app.util.hideFragmentKeyboard
import app.util.makeInvisible
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showKeyboard
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.PermissionActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import com.obdetra.android.utilities.crash.CrashHandler
import com.obdetra.android.viewmodels.LoginViewModel
import com.obdetra.android.views.receivers.OTPBroadcastReceiver
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Implements OtpInputListener so the OTPBroadcastReceiver registered below can hand extracted
 * codes back through fillOtp.
 */
class LoginFragment : HiltLoginFragment(), OtpInputListener {

    /**
     * Assigned in onCreateView, so every observer and timer callback that touches it relies on the
     * view having been created first.
     */
    private lateinit var binding: MobileVerificationBinding
    /**
     * Scoped to this fragment, so the same LoginViewModel and its LiveData survive view
     * recreation.
     */
    private val viewModelDelegate: LoginViewModel by viewModels()
    /**
     * One timer per fragment instance; it is started by the otpSent observer and cancelled when
     * the OTP panel is hidden or the fragment is destroyed.
     */
    private val otpTimer = OtpCountDownTimer()
    /**
     * Created and registered in onCreateView, unregistered in onDestroyView, so each view gets its
     * own receiver.
     */
    private lateinit var otpReceiver: OTPBroadcastReceiver

    // ------------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment itself as lifecycle owner, so they are registered once per
        // fragment and write into whichever binding is current; LiveData only delivers once the
        // fragment is started, which is after onCreateView has set the binding.
        observeViewState()
        observeMobileError()
        observeOtpError()
        observeTermsError()
        observeLoading()
        observeLoginSuccess()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MobileVerificationBinding.inflate(inflater, container, false)
        // Keeps the keyboard hidden on entry; requestPhoneHint decides later whether to focus the
        // field and show it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Animation load failures are only printed rather than propagated.
        binding.animation.setFailureListener { it.printStackTrace() }
        setupListeners()
        setupTermsText()
        // Must pair with the unregister in onDestroyView, since this runs on every view creation.
        registerOtpReceiver()
        setupTracking()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists because every branch of the hint result touches the mobile
        // field in the binding.
        requestPhoneHint()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so once a non-blank "crn" value is stored, returning to this screen
        // closes the hosting activity.
        if (!PrefManager.getString("crn").isNullOrBlank()) {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // unregisterReceiver throws if the receiver is not registered; the empty catch lets
            // the view teardown finish regardless.
            requireActivity().unregisterReceiver(otpReceiver)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending onTick and onFinish calls, which would otherwise write into the binding
        // after the fragment is gone.
        otpTimer.cancel()
    }

    // ------------------------------------------------------------------------
    // Initialization
    // ------------------------------------------------------------------------

    private fun setupTracking() {
        // Runs on every onCreateView: it registers a new EventTracker through the AppModule
        // companion, initializes it, then injects a fresh AppModule into the application instance.
        val tracker = EventTracker()
        val module = AppModule()
        AppModule.addTracker(tracker)
        AppModule.initialize()
        FibeApplication.getInstance().injectModule(module)
    }

    private fun setupListeners() {

        // Editing the number clears the mobile error on every keystroke, so a stale validation
        // message vanishes as soon as the user types.
        binding.viewMobile.edtMobileNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                viewModelDelegate.setMobileError(null)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Same rule for the OTP field: any edit, including the programmatic setText from fillOtp
        // or resend, clears the OTP error.
        binding.viewOtp.edtOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModelDelegate.setOtpError(null)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.viewMobile.layoutTermsCondition.cbTermsCondition.setOnCheckedChangeListener { _, isChecked ->
            viewModelDelegate.tncAccepted.postValue(isChecked)
            viewModelDelegate.setTncError(null)
        }

        binding.viewMobile.btnGetOtp.setOnClickListener {
            // Sends the raw field text; validation and error messages come back through
            // mobileError and the loading flag.
            viewModelDelegate.submitMobile(
                binding.viewMobile.edtMobileNo.text.toString()
            )
        }

        binding.viewOtp.tvChangeNumber.setOnClickListener {
            // Going back only flips otpVisible; its observer does the panel swap, clears the OTP
            // input and cancels the timer.
            viewModelDelegate.setOtpVisible(false)
        }

        // Debounced so rapid taps do not send several resend requests; the resend link is hidden
        // and the timer text shown until the countdown finishes again.
        binding.viewOtp.tvResendOtp.setDebouncedClickListener {
            viewModelDelegate.sendOtp(
                binding.viewMobile.edtMobileNo.text.toString(),
                isResend = true
            )
            binding.viewOtp.edtOtp.setText("")
            makeInvisible(binding.viewOtp.tvResendOtp)
            show(binding.viewOtp.tvOtpTimer)
            // Posting true re-triggers the otpSent observer, which restarts the countdown and the
            // SMS Retriever.
            viewModelDelegate.otpSent.postValue(true)
        }

        binding.viewOtp.btnLogin.setDebouncedClickListener {
            viewModelDelegate.submitOtp(binding.viewOtp.edtOtp.text.toString())
        }
    }

    private fun registerOtpReceiver() {
        otpReceiver = OTPBroadcastReceiver()
        // Registers this fragment as the receiver's listener, so retrieved codes flow into
        // fillOtp.
        otpReceiver.setListener(this)
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The broadcast permission means only senders holding SmsRetriever.SEND_PERMISSION can
        // deliver SMS_RETRIEVED_ACTION to this receiver.
        requireActivity().registerReceiver(
            otpReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    private fun setupTermsText() {
        val privacyPolicy = getString(R.string.privacy_policy)

        // Each clickable span is attached right after its text is appended, covering length minus
        // that piece's length up to length; for example, a 10-character prefix followed by a
        // 14-character policy label gives a span from 10 to 24.
        val termsSpannable = SpannableStringBuilder().apply {
            append(getString(R.string.agree_our))
            append(privacyPolicy)
            // Opens WebViewActivity with a title and URL extra; overridePendingTransition(0, 0)
            // suppresses the transition animation.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra(
                                "activity_title",
                                "Privacy policy"
                            )
                            .putExtra(
                                "web_url",
                                "https://portal.example/privacy-policy?src=mobile"
                            )
                    )
                    requireActivity().overridePendingTransition(0, 0)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Replaces ClickableSpan's default link look with the brand colour and no
                    // underline; the same styling repeats for all three links.
                    ds.color = ContextCompat.getColor(requireContext(), R.color.brand_green)
                    ds.isUnderlineText = false
                }
            }, length - privacyPolicy.length, length, 0)
            // " and " is also five characters, but the span set next starts after it, so only "
            // T&C." is clickable.
            append(" and ")
            append(" T&C.")

            // Span covers the trailing " T&C." (5 characters)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Unlike the other two links, this title comes from a string resource rather
                    // than a literal.
                    startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra(
                                "activity_title",
                                getString(R.string.terms_and_conditions)
                            )
                            .putExtra(
                                "web_url",
                                "https://portal.example/terms-and-conditions?src=mobile"
                            )
                    )
                    requireActivity().overridePendingTransition(0, 0)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(), R.color.brand_green)
                    ds.isUnderlineText = false
                }
            }, length - 5, length, 0)
            append(getString(R.string.auth_us))
            // The credit-report link follows the auth_us text, with the same append-then-span
            // pattern.
            val retrieveReport = getString(R.string.retrieve_report)
            append(retrieveReport)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra(
                                "activity_title",
                                "Credit information T&C"
                            )
                            .putExtra(
                                "web_url",
                                "https://docs.example/freecredit-terms"
                            )
                    )
                    requireActivity().overridePendingTransition(0, 0)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(), R.color.brand_green)
                    ds.isUnderlineText = false
                }
            }, length - retrieveReport.length, length, 0)

            // The final text carries no span, so it stays plain.
            append(getString(R.string.additional_share_tnc))
        }

        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick.
        binding.viewMobile.layoutTermsCondition.tvTermsCondition.movementMethod =
            android.text.method.LinkMovementMethod.getInstance()
        // SPANNABLE buffer type keeps the spans attached when the text is set.
        binding.viewMobile.layoutTermsCondition.tvTermsCondition.setText(termsSpannable, TextView.BufferType.SPANNABLE)
    }

    // ------------------------------------------------------------------------
    // Observers
    // ------------------------------------------------------------------------

    private fun observeViewState() {

        // Only a true value acts; false is ignored, so the timer is stopped elsewhere (otpVisible
        // false or onDestroy).
        viewModelDelegate.otpSent.observe(this) { sent ->
            if (sent) {
                otpTimer.start()
                startSmsRetriever()
            }
        }

        // true swaps to the OTP panel with the timer showing and resend hidden; false swaps back
        // and resets OTP state, so switching numbers never leaves an old code or countdown behind.
        viewModelDelegate.otpVisible.observe(this) { visible ->
            if (visible) {
                show(binding.viewOtp.viewOtp)
                hide(binding.viewMobile.viewMobile)
                show(binding.viewOtp.tvOtpTimer)
                makeInvisible(binding.viewOtp.tvResendOtp)
                // The header shows the masked number, e.g. "9876543210" becomes "XXXXXX3210".
                binding.viewOtp.tvOtpSentTo.text =
                    String.format(getString(R.string.otp_sent_no), getMaskedNumber())
                // The retriever is started here as well as from otpSent, so both entry paths into
                // the OTP panel listen for the SMS.
                startSmsRetriever()
            } else {
                show(binding.viewMobile.viewMobile)
                hide(binding.viewOtp.viewOtp)
                viewModelDelegate.setOtpError(null)
                binding.viewOtp.edtOtp.setText("")
                otpTimer.cancel()
            }
        }
    }

    private fun observeMobileError() {
        viewModelDelegate.mobileError.observe(this) { error ->
            binding.viewMobile.tilMobileNo.isErrorEnabled = error.isNullOrEmpty().not()
            binding.viewMobile.tilMobileNo.error = error
        }
    }

    private fun observeOtpError() {
        viewModelDelegate.otpError.observe(this) { error ->
            binding.viewOtp.tilOtp.isErrorEnabled = error.isNullOrEmpty().not()
            binding.viewOtp.tilOtp.error = error
        }
    }

    private fun observeTermsError() {
        viewModelDelegate.tncError.observe(this) { error ->
            if (error.isNullOrEmpty()) hide(binding.viewMobile.layoutTermsCondition.tvErrorTnc)
            else show(binding.viewMobile.layoutTermsCondition.tvErrorTnc)
            binding.viewMobile.layoutTermsCondition.tvErrorTnc.text = error
        }
    }

    private fun observeLoading() {
        viewModelDelegate.loading.observe(this) { loading ->

            if (loading) {
                // Block touches on the whole window while a request is running
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )

                // The panel is chosen by whichever is visible at that moment, both when loading
                // starts and when it ends.
                if (binding.viewMobile.viewMobile.visibility == View.VISIBLE) {
                    makeInvisible(binding.viewMobile.btnGetOtp)
                    show(binding.viewMobile.loadingView.loader)
                    binding.viewMobile.edtMobileNo.isEnabled = false
                } else {
                    makeInvisible(binding.viewOtp.btnLogin)
                    show(binding.viewOtp.loadingView.loader)
                    binding.viewOtp.edtOtp.isEnabled = false
                }
            } else {
                // Clearing the flag is needed, since FLAG_NOT_TOUCHABLE stays on the window until
                // removed.
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                if (binding.viewMobile.viewMobile.visibility == View.VISIBLE) {
                    show(binding.viewMobile.btnGetOtp)
                    hide(binding.viewMobile.loadingView.loader)
                    binding.viewMobile.edtMobileNo.isEnabled = true
                } else {
                    show(binding.viewOtp.btnLogin)
                    hide(binding.viewOtp.loadingView.loader)
                    binding.viewOtp.edtOtp.isEnabled = true
                }
            }
        }
    }

    private fun observeLoginSuccess() {

        // Any non-null value counts as a successful login; null means no outcome yet and is
        // ignored.
        viewModelDelegate.socialLoginNeeded.observe(this) { isSocialLogin ->
            isSocialLogin ?: return@observe

            CrashHandler.onUserLogin()

            // The periodic sync is cancelled before a one-off "LOGIN" sync and a new periodic
            // "SCHEDULER" sync are scheduled.
            WorkScheduler.cancelPeriodicSync(AppContextHolder.getContext())
            WorkScheduler.scheduleSync(AppContextHolder.getContext(), "LOGIN")
            WorkScheduler.schedulePeriodicSync(AppContextHolder.getContext(), "SCHEDULER")

            DeviceInfo.scheduleDataLakeUpload(AppContextHolder.getContext(), "LOGIN")

            // The welcome key is passed on to every destination; it is "WS_REFER_CODE" only when
            // the referral screen is to be shown.
            val welcomeKey = if (viewModelDelegate.showReferralScreen) "WS_REFER_CODE" else ""

            if (isSocialLogin) {
                AnalyticsTracker.logEvent(getString(R.string.new_app_mobile_login), false)
                // The back stack is cleared and SocialLoginFragment is not added to it, so back
                // cannot return to this login screen.
                activity?.clearBackStack()
                activity?.replaceFragment(
                    R.id.loginFragmentContainer,
                    SocialLoginFragment.newInstance(
                        welcomeKey,
                        arguments?.getInt("SCREEN_ID") ?: 0,
                        arguments?.getString("REFERRAL_CODE") ?: ""
                    ),
                    isAdd = false,
                    isAddToBackStack = false
                )
            } else {
                // Carries the welcome key, SCREEN_ID and REFERRAL_CODE forward; missing arguments
                // become 0 and an empty string.
                val bundle = Bundle().apply {
                    putString("WELCOME_SCREEN", welcomeKey)
                    putInt("SCREEN_ID", arguments?.getInt("SCREEN_ID") ?: 0)
                    putString("REFERRAL_CODE", arguments?.getString("REFERRAL_CODE") ?: "")
                }

                // When the stored "ipvlt" flag is false, the user goes to PermissionActivity in a
                // fresh task, this activity finishes, and the remaining steps are skipped.
                if (!PrefManager.getBoolean("ipvlt")) {
                    startActivity(
                        Intent(
                            AppContextHolder.getContext(),
                            PermissionActivity::class.java
                        ).apply {
                            putExtras(bundle)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                    )
                    requireActivity().overridePendingTransition(0, 0)
                    requireActivity().finish()
                    return@observe
                }

                // These resets to false happen only on the path where "ipvlt" is already true.
                PrefManager.putBoolean("isdgt", false)
                PrefManager.putBoolean("isdgt", false)
                PrefManager.putBoolean("lijevsd", false)

                // The referral case opens JourneyActivity with JOURNEY_TYPE "COMPLETE_PROFILE" in
                // a cleared task and finishes this activity.
                if (viewModelDelegate.showReferralScreen) {
                    bundle.putString("JOURNEY_TYPE", "COMPLETE_PROFILE")
                    startActivity(
                        Intent(requireActivity(), JourneyActivity::class.java).apply {
                            putExtras(bundle)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                    )
                    requireActivity().overridePendingTransition(0, 0)
                    requireActivity().finish()
                    return@observe
                }

                activity?.let {
                    // Otherwise DeepLinkRouter picks the destination, told the user is logged in
                    // with an incomplete profile; this path does not finish the activity.
                    DeepLinkRouter.routeDeepLink(
                        it,
                        screenId = arguments?.getInt("SCREEN_ID") ?: 0,
                        referralCodeId = arguments?.getString("REFERRAL_CODE") ?: "",
                        isLoggedIn = true,
                        isProfileCompleted = false
                    )
                }
            }
        }
    }

    // ------------------------------------------------------------------------
    // Utility
    // ------------------------------------------------------------------------

    private fun requestPhoneHint() {
        try {
            // The result callback reads the picked Credential; a cancelled picker, an empty id or
            // a failure while filling the field all end with the field focused and the keyboard
            // shown.
            val resultLauncher = registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    @Suppress("DEPRECATION")
                    val cred = result.data?.getParcelableExtra<Credential>(
                        "com.google.android.gms.credentials.Credential"
                    )
                    AppLogger.logDebug("mobile no ${cred?.id}")
                    if (cred?.id.isNullOrEmpty()) {
                        AppLogger.logDebug("request focus no empty else")
                        binding.viewMobile.edtMobileNo.requestFocus()
                        binding.viewMobile.edtMobileNo.showKeyboard()
                    } else {
                        try {
                            DataLakeLogger.logEvent(
                                AppContextHolder.getContext(), "LOGIN_CACHE"
                            )
                            // Keeps at most the last ten characters of the picked number.
                            binding.viewMobile.edtMobileNo.setText(cred?.id?.takeLast(10))
                            binding.viewMobile.edtMobileNo.clearFocus()
                            // With a number filled in, the keyboard is dismissed so the user can
                            // go straight to Get OTP.
                            hideFragmentKeyboard()
                        } catch (mE: Exception) {
                            DataLakeLogger.logException(AppContextHolder.getContext(), mE)
                            AppLogger.logDebug("request focus exception while read no")
                            binding.viewMobile.edtMobileNo.requestFocus()
                            mE.printStackTrace()
                            binding.viewMobile.edtMobileNo.showKeyboard()
                        }
                    }
                } else {
                    AppLogger.logDebug("request focus main else")
                    binding.viewMobile.edtMobileNo.requestFocus()
                    binding.viewMobile.edtMobileNo.showKeyboard()
                }
            }
            // When no hint intent can be built, nothing is launched, and the keyboard stays hidden
            // as set in onCreateView.
            buildHintIntent()?.let {
                resultLauncher
                    .launch(IntentSenderRequest.Builder(it).build())
            }
        } catch (e: Exception) {
            // Any exception from registering or launching falls back to manual entry, with the
            // field focused and the keyboard shown.
            binding.viewMobile.edtMobileNo.requestFocus()
            binding.viewMobile.edtMobileNo.showKeyboard()
            e.printStackTrace()
        }
    }

    private fun startSmsRetriever() {
        try {
            // Starts a listening session for an SMS retrieval broadcast; the task's success and
            // failure are not acted on, and only a synchronous exception is logged.
            SmsRetriever.getClient(requireContext()).run {
                startSmsRetriever().run {
                    addOnSuccessListener {
                    }
                    addOnFailureListener {
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DataLakeLogger.logException(AppContextHolder.getContext(), e)
        }
    }

    private fun buildHintIntent(): PendingIntent? {
        try {
            // Any exception from the credentials client turns into null, which requestPhoneHint
            // treats as no picker.
            return Credentials.getClient(requireActivity()).getHintPickerIntent(
                HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true).build()
            )
        } catch (e: Exception) {
        }
        return null
    }

    // Replaces every digit except the last four with "X"
    private fun getMaskedNumber(): String {
        val mobileNo = binding.viewMobile.edtMobileNo.text.toString()
        // Everything before the last four characters is masked, so a 10-character number yields
        // six X's followed by its last four digits.
        val stars = mobileNo.length - 4
        var xString = ""
        for (i in 0 until stars) {
            xString += "X"
        }
        var lastFour: String = mobileNo.substring(stars)
        return "$xString$lastFour"
    }

    override fun fillOtp(optMessage: String) {
        if (optMessage.isNotEmpty()) {
            // A code is filled only when the message is non-empty and the mobile field holds
            // exactly 10 characters; otherwise it is dropped.
            if (binding.viewMobile.edtMobileNo.length() == 10)
                binding.viewOtp.edtOtp.setText(optMessage)
        }
    }

    /**
     * Runs for 45 seconds with a tick every second; onTick shows whole seconds left by integer
     * division, e.g. 44999 ms shows 44.
     */
    private inner class OtpCountDownTimer : CountDownTimer(45000, 1000) {
        override fun onFinish() {
            // When the countdown ends, the timer text hides and the resend link appears, which is
            // the only way the link becomes visible.
            makeInvisible(binding.viewOtp.tvOtpTimer)
            show(binding.viewOtp.tvResendOtp)
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.viewOtp.tvOtpTimer.text =
                String.format(getString(R.string.otp_timer_text), millisUntilFinished / 1000)
        }
    }

    companion object {

        fun newInstance(
            screenId: Int?,
            referralCode: String?
        ): LoginFragment = LoginFragment().apply {
            arguments = Bundle().apply {
                // A null screenId is stored as 0, while referralCode is stored as given; readers
                // fall back to an empty string when it is null.
                putInt("SCREEN_ID", screenId ?: 0)
                putString("REFERRAL_CODE", referralCode)
            }
        }
    }
}
