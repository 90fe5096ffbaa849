/*
 * Runs a screen that checks a one-time password (OTP) sent to the user's mobile number. On view
 * creation it sets up the toolbar and buttons, registers an SMS broadcast receiver, attaches the
 * view model observers and then requests the first OTP. When the view model reports the OTP as
 * sent, a 60-second resend countdown and the SMS Retriever start, and a retrieved code comes back
 * through showOtpMessage into pinView. Submitting calls validateOtp, and a true result replaces
 * this screen with CcDashboardFragment. An error flag from the view model opens a dialog whose
 * buttons route by status code.
 */
package app.cashback

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment
import listeners.AcknowledgementActionListener
import app.listeners.OtpInputListener
import app.context.AppContextHolder
import app.databinding.LoginLcmCardBinding
import app.util.DataLakeLogger
import app.util.disableView
import app.util.enableView
import app.util.hide
import app.util.ResponseCodeRanges.infoRange
import app.util.isSixChars
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import app.util.ResponseCodeRanges.upstreamErrorRange
import com.obdetra.android.R
import com.obdetra.android.credit_card.viewmodels.CcAuthenticationViewModel
import com.obdetra.android.views.receivers.OTPBroadcastReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task

class PanelComponent : HiltPanelComponent(), OtpInputListener {
    private lateinit var binding: LoginLcmCardBinding
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    private val viewModel: CcAuthenticationViewModel by viewModels()
    private lateinit var otpBroadcastReceiver: OTPBroadcastReceiver

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Joins the text of the six single-character fields and takes the total length. A
            // length above 5 (six or more characters) turns the save button teal; anything shorter
            // turns it gray.
            val otpLength = binding.firstEdit.text.toString().plus(binding.secondEdit.text.toString())
                .plus(binding.thirdEdit.text.toString()).plus(binding.fourthEdit.text.toString())
                .plus(binding.fifthEdit.text.toString())
                .plus(binding.sixthEdit.text.toString()).length
            if (otpLength > 5) binding.btnSaveDetails.setBackgroundResource(R.drawable.shape_rectangle_teal)
            else binding.btnSaveDetails.setBackgroundResource(R.drawable.shape_rectangle_gray)
            // Any edit clears an earlier OTP error.
            binding.txtOtpError.hide()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks. At 45000 ms remaining, the label shows 45, and the
     * resend link stays disabled until onFinish re-enables it. The timer begins only from the
     * otpSent observer.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.txtOtpResendTime.text = String.format(getString(R.string.otp_timer_text), millisUntilFinished / 1000)
            binding.txtOtpResendTime.disableView()
        }

        override fun onFinish() {
            binding.txtOtpResendTime.text = getString(R.string.cta_resend_otp)
            binding.txtOtpResendTime.enableView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginLcmCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // otpBroadcastReceiver is lateinit and is only registered in onViewCreated. If
        // registration never happened, unregistering throws, and that exception is swallowed here.
        try {
            requireActivity().unregisterReceiver(otpBroadcastReceiver)
        } catch (e: java.lang.Exception) {
        }
        // Stops further ticks from writing to a binding whose view is gone.
        countDownTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardToolbar.apply {
            setTitle(getString(R.string.cc_fibe_axis_bank_credit_card))
            executePendingBindings()
            ivToolbarLogo.setDebouncedClickListener {
                activity?.onBackPressed()
            }
        }
        binding.subtitleText.text = getString(R.string.enter_the_otp_sent_by_axis, getMaskedMobileNumber())

        binding.btnSaveDetails.setDebouncedClickListener {
            // validateOtp is called only when pinView text passes isSixChars. Otherwise it shows
            // the error text and makes no request.
            if (binding.pinView.text.toString().isSixChars()) {
                viewModel.validateOtp(binding.pinView.text.toString(), getMobileNumber())
            } else
                binding.txtOtpError.show()
        }

        // Resend asks for a new OTP, clears the entered code and disables the link. It is enabled
        // again only after otpSent restarts the countdown and that countdown finishes.
        binding.txtOtpResendTime.setDebouncedClickListener {
            viewModel.generateOtp(getMobileNumber())
            binding.txtOtpError.hide()
            binding.pinView.setText("")
            binding.txtOtpResendTime.disableView()
        }

        // Observers are attached before the first generateOtp call below, so its loading, error
        // and otpSent updates reach this view.
        observeViewModel()

        otpBroadcastReceiver = OTPBroadcastReceiver()
        // Setting the listener to this fragment routes codes taken from SMS into showOtpMessage.
        otpBroadcastReceiver.listener = this
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        requireActivity().registerReceiver(otpBroadcastReceiver, intentFilter)

        // Requests the first OTP as soon as the screen opens.
        viewModel.generateOtp(getMobileNumber())
    }

    private fun observeViewModel() {
        // A null loading value is ignored; true shows the loader and false hides it.
        viewModel.loading.observe(viewLifecycleOwner) {
            it?.let {
                if (it) showLoading()
                else hideLoading()
            }
        }
        // Only whether the message is null matters: non-null shows the fixed error view and null
        // hides it. The message text itself is never displayed.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let {
                binding.txtOtpError.show()
            } ?: run {
                binding.txtOtpError.hide()
            }
        }
        viewModel.showError.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    // Builds the dialog from status fields the view model holds at the moment
                    // showError turns true.
                    acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                        viewModel.screenState,
                        viewModel.statusCode,
                        viewModel.statusMsg,
                        viewModel.statusDes,
                        viewModel.buttonText,
                        viewModel.errorAction,
                        viewModel.errorType,
                        true,
                        object : AcknowledgementActionListener {
                            override fun onAction(
                                cta: AcknowledgementFragment.CtaEvent,
                                extras: Any?
                            ) {
                                // Clearing the flag stops LiveData from handing the old true back
                                // to a new observer and showing the dialog again.
                                viewModel.showError.value = null
                                // All three CTA events use the same rule. Status codes in
                                // upstreamErrorRange or infoRange, or exactly 9999, call
                                // onAcknowledgementDismissed; any other code only dismisses the
                                // dialog. For example, CLOSE_CLICK with code 9999 goes to
                                // onAcknowledgementDismissed.
                                when (cta) {
                                    AcknowledgementFragment.CtaEvent.CLOSE_CLICK ->
                                        when (viewModel.statusCode) {
                                            in upstreamErrorRange,
                                            in infoRange,
                                            9999 -> {
                                                onAcknowledgementDismissed()
                                            }
                                            else -> {
                                                dismissDialog(acknowledgementDialog)
                                            }
                                        }

                                    AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK ->
                                        when (viewModel.statusCode) {
                                            in upstreamErrorRange,
                                            in infoRange,
                                            9999 -> {
                                                onAcknowledgementDismissed()
                                            }
                                            else -> {
                                                dismissDialog(acknowledgementDialog)
                                            }
                                        }

                                    AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK ->
                                        when (viewModel.statusCode) {
                                            in upstreamErrorRange,
                                            in infoRange,
                                            9999 -> {
                                                onAcknowledgementDismissed()
                                            }
                                            else -> {
                                                dismissDialog(acknowledgementDialog)
                                            }
                                        }

                                    else -> {}
                                }
                            }
                        }
                    )
                    // With cancelling turned off, the user can only leave through a CTA, so
                    // onAction always runs.
                    acknowledgementDialog.isCancelable = false
                    acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
                }
            }
        }
        // Each true value restarts the 60-second countdown from the beginning and starts listening
        // for the SMS again.
        viewModel.otpSent.observe(viewLifecycleOwner) {
            if (it) {
                countDownTimer.start()
                startSmsRetriever()
            }
        }
        viewModel.otpValidated.observe(viewLifecycleOwner) {
            it?.let {
                // A true result replaces this screen in frame_lay_foreground with the dashboard,
                // and false shows the OTP error. A null result changes nothing.
                if (it) activity?.replaceFragment(R.id.frame_lay_foreground, CcDashboardFragment(), false, false)
                else binding.txtOtpError.show()
            }
        }
    }

    /**
     * Starts a one-time SMS Retriever session, after which a matching SMS arrives as a broadcast
     * to otpBroadcastReceiver. The success and failure callbacks take no action.
     */
    private fun startSmsRetriever() {
        try {
            val client = SmsRetriever.getClient(requireContext())
            val task: Task<Void> = client.startSmsRetriever()
            task.addOnSuccessListener {
                // Successfully started retriever, expect broadcast intent
            }

            task.addOnFailureListener { e ->
                // there was an error

            }
        } catch (e: Exception) {
            // Only exceptions thrown while getting the client or starting the task reach this
            // catch, where they are printed and sent to DataLakeLogger. A task that fails later
            // reports only to the failure listener.
            e.printStackTrace()
            DataLakeLogger.logException(AppContextHolder.getContext(), e)
        }
    }

    override fun showOtpMessage(optMessage: String) {
        // An empty message leaves the current entry unchanged; a non-empty one replaces pinView's
        // text.
        if (optMessage.isNotEmpty()) {
            binding.pinView.setText(optMessage)
        }
    }
}
