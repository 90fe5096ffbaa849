/*
 * Shows a bottom sheet where the user enters a six-digit OTP for a card action, then reports the
 * result to its host and the activity. Setting up the view asks the view model to send an OTP and
 * posts retryEnabled, which starts a 60-second resend countdown and an SMS Retriever session. An
 * SMS broadcast receiver, registered in onCreate and unregistered in onDestroyView, feeds codes
 * back through onOtpAutoFilled. The view model answers through LiveData observers registered in
 * onCreate. userDetailsReady stores card and address data in the activity intent, sets a fragment
 * result and closes the sheet, while acknowledgementReady opens a status dialog whose buttons
 * route by status code.
 */
package app.creditcard.otp

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.viewModels

import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.credit_card.viewmodels.CcOtpVerificationViewModel
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.views.receivers.OTPBroadcastReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.ack.AcknowledgementFragment.CtaEvent
import app.databinding.OtpVerificationBinding
import app.context.AppContextHolder
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.hide as gone
import app.util.inVisible
import app.util.onDebouncedClick
import app.util.showKeyboard
import app.util.showToast
import app.util.ResponseCodeRanges.dashboardCodeRange as statusCodeRange
import app.util.show as visible

import listeners.AcknowledgementActionListener
import app.listeners.OtpInputListener
import app.bottomsheet.BaseBottomSheet

/**
 * Implements OtpInputListener so the SMS receiver can hand auto-read codes straight to this sheet.
 */
class CcOtpVerificationBottomSheet : BaseBottomSheet(), OtpInputListener {
    companion object {
        /**
         * "template" selects the header text and is sent with every OTP request and submission;
         * "data" is returned unchanged in the "otp_verification" fragment result.
         */
        fun newInstance(
            templateType: String,
            screenData: String? = null,
        ): CcOtpVerificationBottomSheet {
            val fragment = CcOtpVerificationBottomSheet()
            val bundle = Bundle()
            bundle.putString("template", templateType)
            bundle.putString("data", screenData)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: OtpVerificationBinding
    private val fetchViewModel: CcOtpVerificationViewModel by viewModels()

    /** The sheet has no component of its own: its view model comes from the card activity's factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Reads the "screenData" JSON extra from the hosting activity's intent. If the extra is
     * absent, toString() yields the text "null", which Gson parses to null, so the method returns
     * null rather than throwing.
     */
    private fun getCardSerialNumber(): String? {
        val screenData =
            if (activity?.intent?.hasExtra("screenData") == true) {
                activity?.intent?.getStringExtra("screenData")
            } else {
                null
            }

        val statusDetails =
            Gson().fromJson(screenData.toString(), CcStatusDetailsResponse::class.java)

        val cardDetails = statusDetails?.cardDetails
        return cardDetails?.cardSerialNumber
    }
    private lateinit var acknowledgementDialog: AcknowledgementDialog
    private lateinit var otpBroadcastReceiver: OTPBroadcastReceiver

    /**
     * Counts 60 seconds in one-second ticks; for example, 45300 ms left gives 45 and the label
     * "Resend OTP in 00:45 sec". Two digits are enough because the count never passes 60.
     */
    private val resendTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.txtOtpResendTime.text = "Resend OTP in 00:${"%02d".format(millisUntilFinished / 1000)} sec"
        }

        // At the end of the countdown the timer label is replaced by an enabled resend link.
        override fun onFinish() {
            binding.txtOtpResendTime.inVisible()
            binding.tvResendOtp.visible()
            binding.tvResendOtp.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Observers are registered with the fragment as owner, so LiveData delivers values only
        // once it is started, which is after onCreateView has set binding.
        observeViewModel()
        observeOtpError()
        registerSmsReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = OtpVerificationBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOtpInput()
        setupClickListeners()
    }

    private fun setupOtpInput() {
        binding.bankNameText.text = getString(R.string.cc_otp_sent_axis_bank)
        // Only "CC_LCM" changes the header message; any other template keeps the layout's own
        // text. The bank name is the same string in both cases.
        when (arguments?.getString("template")) {
            "CC_LCM" -> {
                binding.messageText.text = "OTP verification"
                binding.bankNameText.text = getString(R.string.cc_otp_sent_axis_bank)
            }
        }
        // The resend link is disabled before the first request, so the retryEnabled observer's
        // "enabled" check skips the success toast for this automatic send.
        binding.tvResendOtp.isEnabled = false
        fetchViewModel.resendOtp(
            arguments?.getString("template"),
            false,
            getCardSerialNumber(),
        )
        // This post drives the retryEnabled observer, which shows the countdown, hides the resend
        // link and starts both the timer and the SMS Retriever.
        fetchViewModel.retryEnabled.postValue(true)

        binding.edOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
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
                // Any edit, including an auto-filled code or the reset after a resend, clears the
                // error shown under the field.
                fetchViewModel.postErrorMessage(null)
                // The button is enabled at six or more characters, while submission accepts
                // exactly six. A seven-digit paste therefore enables the button, but tapping it
                // shows the error_otp message.
                binding.btnSaveDetails.isEnabled = s?.length!! >= 6
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun setupClickListeners() {

        binding.tvResendOtp.onDebouncedClick {
            fetchViewModel.resendOtp(
                arguments?.getString("template"),
                true,
                getCardSerialNumber(),
            )

            fetchViewModel.postErrorMessage(null)
            // Clearing the field fires the TextWatcher, which disables the submit button until a
            // new code is typed.
            binding.edOtp.setText("")
        }

        binding.btnSaveDetails.onDebouncedClick {
            if (binding.edOtp.text.toString().length != 6) {
                fetchViewModel.postErrorMessage(getString(R.string.error_otp))
            } else {
                // If no template argument was passed, tapping submit does nothing.
                arguments?.getString("template")?.let {
                    AppLogger.logDebug(
                        "CcOtpVerificationBottomSheet",
                        "verifyOtp()",
                    )
                    fetchViewModel.submitOtp(
                        it,
                        binding.edOtp.text.toString(),
                        getCardSerialNumber(),
                    )
                }
            }
        }
    }

    private fun observeViewModel() {
        // True shows the loader in place of the submit button. False restores the button and
        // re-enables the resend link. A null value changes nothing.
        fetchViewModel.loadingState.observe(this) { isLoading ->
            if (isLoading == true) {
                binding.loaderView.loader.visible()
                binding.btnSaveDetails.inVisible()
            } else if (isLoading == false) {
                binding.tvResendOtp.isEnabled = true
                binding.loaderView.loader.gone()
                binding.btnSaveDetails.visible()
            }
        }

        fetchViewModel.retryEnabled.observe(this) {
            if (it) {
                binding.txtOtpResendTime.visible()
                binding.tvResendOtp.gone()
                // The toast appears only if the resend link was enabled when retryEnabled turned
                // true. The link is enabled after the countdown ends or after loading finishes.
                if (binding.tvResendOtp.isEnabled) {
                    binding.tvResendOtp.isEnabled = false
                    activity?.let { fragmentActivity ->
                        fragmentActivity.showToast(
                            "OTP Sent Successfully",
                        )
                    }
                }

                resendTimer.start()
                startSmsRetriever()
            }
        }

        fetchViewModel.userDetailsReady.observe(this) {
            if (it) {
                AppLogger.logDebug(
                    "CcOtpVerificationBottomSheet",
                    "verifyOtpSuccess",
                )
                fetchViewModel.userDetails?.let { userData ->
                    val bundle =
                        if (activity?.intent?.extras == null)
                            Bundle()
                        else
                            activity?.intent?.extras!!
                    bundle.putString("etcCardSerNo", userData.serNo)
                    bundle.putString("bankAddDetails", Gson().toJson(userData.addressDetails))
                    activity?.intent?.putExtras(bundle)
                }
                // The host listens under the key "otp_verification" and gets the entered code plus
                // the untouched "data" argument.
                setFragmentResult("otp_verification", Bundle().apply {
                    putString("otp", binding.edOtp.text.toString())
                    putString("data", arguments?.getString("data"))
                })
                this.dismissAllowingStateLoss()
            }
        }

        fetchViewModel.acknowledgementReady.observe(this) { ready ->
            if (ready == true) {
                acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                    fetchViewModel.screenState,
                    fetchViewModel.statusCode,
                    fetchViewModel.statusMessage,
                    fetchViewModel.statusDescription,
                    fetchViewModel.buttonText,
                    fetchViewModel.pendingRequestId,
                    fetchViewModel.errorType,
                    true,
                    object : AcknowledgementActionListener {
                        override fun onAction(action: CtaEvent, data: Any?) {
                            // Resetting to null first means this observer, which reacts only to
                            // true, will not rebuild the dialog when the value is delivered again.
                            fetchViewModel.acknowledgementReady.postValue(null)

                            when (action) {
                                CtaEvent.CTA_CONTINUE_CLICK -> {
                                    // Status 200 is matched before the dashboard range, so a
                                    // successful Continue always dismisses and goes back. A code
                                    // in the range opens the dashboard. Any other code only closes
                                    // the dialog and leaves the OTP sheet open.
                                    when (fetchViewModel.statusCode) {

                                        200 -> {
                                            dismissDialogAfterDelay(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }

                                        in statusCodeRange() ->
                                            navigateToDashboard()

                                        else ->
                                            dismissDialogAfterDelay(acknowledgementDialog)
                                    }
                                }

                                CtaEvent.CTA_LATER_CLICK -> {
                                    // Later and Close act alike: a code in the dashboard range
                                    // restarts at the dashboard, and any other code closes the
                                    // dialog and goes back.
                                    when (fetchViewModel.statusCode) {
                                        in statusCodeRange() ->
                                            navigateToDashboard()

                                        else -> {
                                            dismissDialogAfterDelay(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }
                                    }
                                }

                                CtaEvent.CLOSE_CLICK -> {
                                    when (fetchViewModel.statusCode) {
                                        in statusCodeRange() ->
                                            navigateToDashboard()

                                        else -> {
                                            dismissDialogAfterDelay(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }
                                    }
                                }

                                else -> {}
                            }
                        }
                    },
                )

                // Without the cancel option, the dialog can close only through its buttons, each
                // of which runs the status-code routing above.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment",
                )
            }
        }
    }

    private fun observeOtpError() {
        fetchViewModel.errorMessage.observe(this) {
            AppLogger.logDebug(message = "otp error observer otp error $it")
            val isError = !it.isNullOrEmpty()
            AppLogger.logDebug(message = "otp error observer otp error $isError")
            binding.otpInputLayout.isErrorEnabled = isError
            binding.otpInputLayout.error = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Layout changes wait for the show event, because the design_bottom_sheet container is
        // looked up only once the dialog is showing. The sheet opens fully expanded and skips the
        // collapsed state, and touches outside it do not dismiss it.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)

                it.setBackgroundColor(Color.TRANSPARENT)
                behavior.setSkipCollapsed(true)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                dialog.setCanceledOnTouchOutside(false)
            }
        }
        return dialog
    }

    private fun registerSmsReceiver() {
        otpBroadcastReceiver = OTPBroadcastReceiver()
        otpBroadcastReceiver.setListener(this)
        val intentFilter =
            IntentFilter().apply {
                addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            }
        // The send permission limits delivery to broadcasts from senders holding the SMS Retriever
        // permission; each broadcast is handed to onOtpAutoFilled through the listener set above.
        requireActivity().registerReceiver(
            otpBroadcastReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
        )
    }

    /**
     * Called every time retryEnabled turns true, so each new OTP request opens a fresh retrieval
     * window. Success and failure listeners do nothing; only exceptions thrown while starting are
     * logged under "CREDIT_CARD".
     */
    private fun startSmsRetriever() {
        try {
            SmsRetriever.getClient(requireContext())
                .startSmsRetriever()
                .addOnSuccessListener {
                }
                .addOnFailureListener {
                }
        } catch (e: Exception) {
            e.printStackTrace()
            DataLakeLogger.logException(
                AppContextHolder.getAppContext(),
                e,
                "CREDIT_CARD",
            )
        }
    }

    // Dismisses a visible dialog shortly afterwards on the main thread, ignoring failures.
    fun dismissDialogAfterDelay(dialog: AcknowledgementDialog?) {
        // A dialog that is not currently visible is left untouched. The 50 ms post runs after the
        // current click handling, and the state-loss variant avoids a throw if state was already
        // saved.
        if (dialog != null && dialog.isVisible) {
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    dialog.dismissAllowingStateLoss()
                } catch (e: Exception) {
                }
            }, 50)
        }
    }

    override fun onOtpAutoFilled(optMessage: String) {
        // An empty message is ignored. Setting text runs the TextWatcher, so a six-digit code
        // enables submit, but the user still has to tap it.
        if (optMessage.isNotEmpty()) {
            binding.edOtp.setText(optMessage)
            binding.edOtp.requestFocus()
            binding.edOtp.showKeyboard()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops onTick and onFinish from writing to the destroyed view's binding.
        resendTimer.cancel()

        try {
            // Any failure while unregistering is swallowed, for example when the receiver is not
            // currently registered.
            requireActivity().unregisterReceiver(otpBroadcastReceiver)
        } catch (e: Exception) {
        }
    }

    fun navigateToDashboard() {
        // The new activity starts with no transition animation, and the current activity is
        // finished, so Back does not return to this flow.
        activity?.startActivity(Intent(requireActivity(), DashboardActivity::class.java))
        requireActivity().overridePendingTransition(0, 0)
        requireActivity().finish()
    }
}
