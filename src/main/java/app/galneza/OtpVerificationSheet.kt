/*
 * Runs a bottom sheet that asks a view model to send a one-time code when the view is built, then
 * lets the user type it or have it filled from an SMS, and submits it for verification.
 * newInstance packs the template, contact fields and optional amount into the arguments, and every
 * send, resend and verify call reads them back from there. LiveData observers attached in onCreate
 * drive the loader, the 45-second resend countdown, SMS Retriever start-up and error display. A
 * verified code goes to the callback if one was set, otherwise out as the "otp_verification"
 * fragment result, and the sheet then dismisses itself.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.databinding.OtpVerificationBinding
import app.context.AppContextHolder
import app.listeners.OtpInputListener
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.focusAtEnd
import app.util.hide
import app.util.isKeyboardVisible
import app.util.makeInvisible
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showToast
import com.obdetra.android.R
import com.obdetra.android.viewmodels.OtpVerificationViewModel
import com.obdetra.android.views.receivers.OTPBroadcastReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class OtpVerificationSheet : BaseBottomSheetFragment(), OtpInputListener {

    private lateinit var binding: OtpVerificationBinding
    /**
     * Set only by newInstance and not stored in the arguments, so a fragment recreated by the
     * system has no listener and falls back to the fragment result.
     */
    private var resultListener: OtpCallback? = null
    private lateinit var otpBroadcastReceiver: OTPBroadcastReceiver
    private var mobile: String? = null
    private var email: String? = null

    interface OtpCallback {
        fun onOtpEntered(otp: String)
    }

    companion object {
        fun newInstance(
            templateType: String,
            listener: OtpCallback? = null,
            mobile: String? = null,
            email: String? = null,
            loanAmount: Double? = null
        ): OtpVerificationSheet {
            val fragment = OtpVerificationSheet()
            fragment.resultListener = listener
            val args = Bundle().apply {
                putString("template", templateType)
                putString("mobile", mobile)
                putString("email", email)
                // When loanAmount is null, the elvis returns from the apply block, so no "amount"
                // key is written; readers test containsKey rather than getting 0.0.
                putDouble("amount", loanAmount ?: return@apply)
            }
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Scoped to this fragment, so sends, resends and verification share one view model state for
     * the sheet's lifetime.
     */
    private val viewModel: OtpVerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

        // Observers use the fragment as owner, so LiveData delivers nothing until it is started,
        // after onCreateView has set binding.
        observeUiState()
        observeErrors()

        // The receiver is registered on the activity here and unregistered in onDestroyView.
        registerOtpReceiver()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialog, dialogInterface)
        }

        return dialog
    }

    private fun expandBottomSheet(dialog: Dialog, dialogInterface: DialogInterface) {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type would
        // throw here.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            // Skipping the collapsed state means a downward drag dismisses the sheet instead of
            // leaving it half open.
            behavior.setSkipCollapsed(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Outside taps are blocked only if the sheet view was found.
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OtpVerificationBinding.inflate(layoutInflater)
        // Lets LiveData expressions bound in the layout update with the fragment's lifecycle.
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()

        // Fields are overwritten only when the argument is present, so absent keys leave them
        // null.
        arguments?.getString("mobile")?.let { mobileNumber ->
            mobile = mobileNumber
        }
        arguments?.getString("email")?.let { emailAddress ->
            email = emailAddress
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInputs()
        setupClickActions()
    }

    /**
     * Ticks once a second over 45 seconds. For example, at 44,999 ms left the label shows 44,
     * because the division truncates.
     */
    private val resendTimer = object : CountDownTimer(45000, 1000) {
        override fun onFinish() {
            makeInvisible(binding.txtOtpResendTime)
            show(binding.tvResendOtp)
            binding.tvResendOtp.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.txtOtpResendTime.text =
                String.format(getString(R.string.otp_timer_text), (millisUntilFinished / 1000))
        }
    }


    private fun setupInputs() {
        binding.tvResendOtp.isEnabled = false
        arguments?.getString("template")?.let { template ->
            val loanAmount = arguments?.takeIf { it.containsKey("amount") }?.getDouble("amount")
            viewModel.sendOtp(
                templateType = template,
                resendOtp = false, mobileNumber = mobile,
                emailId = email, txnAmount = loanAmount
            )
            // Posted here for the first send, while the resend button is still disabled, so the
            // observer starts the timer without a toast.
            viewModel.otpSent.postValue(true)
        }

        if (email != null) binding.titleText.text =
            getString(R.string.otp_sent_to_your_email)
        // If both are given, the mobile title wins because it is assigned last.
        if (mobile != null) binding.titleText.text =
            getString(R.string.otp_sent_to_new_mobile)

        binding.edOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setErrorMessage(null)
                // Setting text from fillOtp also runs this, so an auto-filled six-character code
                // enables the button too.
                binding.btnSaveDetails.isEnabled = s!!.length >= 6
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupClickActions() {

        binding.tvResendOtp.setDebouncedClickListener {
            arguments?.getString("template")?.let { template ->
                val loanAmount = arguments?.takeIf { it.containsKey("amount") }?.getDouble("amount")
                viewModel.sendOtp(
                    template, resendOtp = true,
                    mobileNumber = mobile, emailId = email,
                    txnAmount = loanAmount
                )
                viewModel.setErrorMessage(null)
                // Clearing the field fires the watcher, which disables the submit button again.
                binding.edOtp.setText("")
            }
        }

        binding.btnSaveDetails.setDebouncedClickListener {
            if (binding.edOtp.text.toString().length != 6) {
                viewModel.setErrorMessage(getString(R.string.error_otp))
            } else {
                // Without a template argument, nothing is verified and no error is shown.
                arguments?.getString("template")?.let { template ->
                    AppLogger.logError(
                        "OtpVerificationBottomSheet",
                        "verifyOtp()"
                    )
                    viewModel.verifyOtp(
                        template,
                        binding.edOtp.text.toString(), email, mobile
                    )

                }
            }
        }
    }

    private fun observeUiState() {
        viewModel.loading.observe(this) { loading ->
            if (loading != null) {
                if (loading) {
                    show(binding.loaderView.loader)
                    makeInvisible(binding.btnSaveDetails)
                } else {
                    // Resend is re-enabled whenever loading ends, even while the countdown is
                    // still running.
                    binding.tvResendOtp.isEnabled = true
                    hide(binding.loaderView.loader)
                    show(binding.btnSaveDetails)
                }
            }
        }

        viewModel.otpSent.observe(this) { status ->
            if (status) {
                show(binding.txtOtpResendTime)
                hide(binding.tvResendOtp)
                // An enabled button means the user tapped resend, so only then is it disabled and
                // the toast shown. The first send skips the toast.
                if (binding.tvResendOtp.isEnabled) {
                    binding.tvResendOtp.isEnabled = false
                    activity?.showToast(
                        getString(R.string.otp_sent_successfully),
                        center = activity?.isKeyboardVisible()
                    )
                }
                resendTimer.start()

                // Each successful send also starts a fresh SMS Retriever session, which feeds the
                // receiver registered in onCreate.
                requestSmsRetriever()
            }
        }

        viewModel.otpVerified.observe(this) { status ->
            if (status) {
                AppLogger.logError(
                    "OtpVerificationBottomSheet",
                    "verifyOtpSuccess"
                )
                // onOtpEntered returns Unit, which is non-null, so the fragment result is set only
                // when no listener exists.
                resultListener?.onOtpEntered(binding.edOtp.text.toString())
                    ?: setFragmentResult(
                        "otp_verification",
                        bundleOf("otp" to binding.edOtp.text.toString())
                    )
                // Avoids the exception that plain dismiss throws if the activity state has already
                // been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun observeErrors() {
        viewModel.errorMessage.observe(this) { message ->
            binding.otpInputLayout.apply {
                // A null or empty message turns off the error area instead of showing a blank
                // error.
                isErrorEnabled = !message.isNullOrEmpty()
                error = message
            }
        }
    }

    private fun registerOtpReceiver() {
        otpBroadcastReceiver = OTPBroadcastReceiver().apply {
            setListener(this@OtpVerificationSheet)
        }
        val intentFilter = IntentFilter().apply {
            addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        }
        // Passing SmsRetriever.SEND_PERMISSION limits delivery to senders holding that permission.
        requireActivity().registerReceiver(
            otpBroadcastReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    private fun requestSmsRetriever() {
        try {
            // Failures to start the client are logged rather than thrown, and the user can still
            // type the code by hand.
            SmsRetriever.getClient(requireContext())
                .startSmsRetriever().apply {
                    addOnSuccessListener {

                    }
                    addOnFailureListener {

                    }
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
            DataLakeLogger.logException(AppContextHolder.getContext(), ex)
        }
    }

    /**
     * Called by the receiver through OtpInputListener. An empty message is ignored so it does not
     * wipe what the user typed.
     */
    override fun fillOtp(optMessage: String) {
        if (optMessage.length > 0) {
            binding.edOtp.setText(optMessage)
            binding.edOtp.requestFocus()
            binding.edOtp.focusAtEnd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops onTick and onFinish from touching binding after the view is gone.
        resendTimer.cancel()
        try {
            // Unregister errors are swallowed, so the view can be torn down without a crash.
            requireActivity().unregisterReceiver(otpBroadcastReceiver)
        } catch (ex: Exception) {

        }
    }

}
