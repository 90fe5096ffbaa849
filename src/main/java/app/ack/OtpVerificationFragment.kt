/*
 * Runs an OTP step with two panels: a welcome panel that offers to request an OTP or skip, and an
 * OTP panel that appears once the shared view model reports the OTP as sent. The view model is
 * scoped to the activity, so loading state, OTP results and errors arrive through LiveData
 * observers, while screenIndex is written here and read by navigateNext. Confirming a six-digit
 * entry, skipping, and letting the 30-second timer run out each set screenIndex to 123 and call
 * navigateNext, which pops this fragment. An error from the view model instead opens a
 * non-cancelable acknowledgement dialog whose buttons either exit to the dashboard or navigate
 * onward.
 */
package app.ack

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.ack.AcknowledgementFragment.CtaEvent
import app.bottomsheet.ConfirmationDialog
import app.databinding.EpfoOtpBinding
import listeners.AcknowledgementActionListener
import listeners.ConfirmListener
import app.util.hide
import app.util.hideKeyboardFor
import app.util.setOnSafeClick
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.viewmodels.ApplicationProcessViewModel
import com.obdetra.android.fragment.BaseFragment

class OtpVerificationFragment :BaseFragment() {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it earlier throws.
     */
    private lateinit var binding: EpfoOtpBinding
    private val viewModel: ApplicationProcessViewModel by activityViewModels()
    /**
     * Cleared together with errorMessage whenever the OTP text changes or a submission starts.
     */
    private var errorCode: Int = 0
    private var errorMessage: String? = null
    /**
     * Assigned only when nextError emits a non-null value; the action listener reads it back to
     * hand the same dialog to getListener.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    /**
     * Built in bindViews and started from the isOTPSent observer; the private setter leaves other
     * classes read-only access.
     */
    var resendTimer: CountDownTimer? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        binding = EpfoOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews creates resendTimer, which the isOTPSent observer starts, so it has to run
        // first or the safe call would skip starting the timer.
        bindViews()
        observeViewModel()
    }

    private fun observeViewModel() {

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // The loader's texts, animation and source are read from the view model at the
                // moment loading turns true.
                showLoader(
                    viewModel.loaderHeading,
                    viewModel.loaderSubheading,
                    viewModel.loaderDetail,
                    viewModel.loaderAnimation,
                    viewModel.loaderSource,
                )
            } else {
                hideLoader()
            }
        }

        viewModel.isOTPSent.observe(viewLifecycleOwner) { isSent ->
            if(isSent == true){
                // Swaps the welcome panel for the OTP panel and starts the countdown; a false or
                // null value leaves the screen unchanged.
                binding.clWelcomeContainer.hide()
                binding.messageText.text = "You've chosen the fastest way ahead"
                binding.errorText.text = "Verify your EPFO details with an OTP"
                // Falls back to a masked placeholder when queAns has no value or no mobile number.
                binding.titleText.text = "Enter the OTP sent to ${viewModel.queAns.value?.mobileNumber ?: "XXXXXXXXXX"}"
                binding.clOtpContainer.show()
                resendTimer?.start()
            }
        }

        viewModel.otpResponse.observe(viewLifecycleOwner) { response ->
            binding.tvError.text = response
        }

        viewModel.nextError.observe(viewLifecycleOwner) { error ->
            if (error != null){

                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    viewModel.screenType,
                    viewModel.screenIndex,
                    viewModel.title,
                    viewModel.sessionId,
                    viewModel.panNumber,
                    viewModel.pincodeValue,
                    viewModel.addressConfig,
                    actionListener = object : AcknowledgementActionListener {
                        override fun onAction(action: CtaEvent, data: Any?) {
                            // consentLoading is cleared before any action is handled, including
                            // actions that fall to the else branch.
                            viewModel.consentLoading.postValue(null)
                            when (action) {

                                CtaEvent.CLOSE_CLICK -> {
                                    // Close exits straight to the dashboard, bypassing the
                                    // confirmation that handleExit(false) would show.
                                    handleExit(true)
                                }

                                CtaEvent.CTA_LATER_CLICK -> {
                                    // Later and Continue take the same path, and navigateNext then
                                    // acts on whatever screenIndex the view model currently holds.
                                    getListener(acknowledgementDialog)
                                    navigateNext()
                                }

                                CtaEvent.CTA_CONTINUE_CLICK -> {
                                    getListener(acknowledgementDialog)
                                    navigateNext()
                                }

                                else -> Unit

                            }
                        }
                    })

                // Back presses and outside taps cannot dismiss the dialog, so the user must pick
                // one of its actions.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }
    }

    private fun bindViews() {

        binding.clWelcomeContainer.show()
        binding.timerText.text = "An OTP will be sent to ${viewModel.queAns.value?.mobileNumber ?: "XXXXXXXXXX"}"
        binding.clOtpContainer.hide()

        val arrowDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_right_arrow_tealish)
        val arrowDrawableGrey = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_right_arrow)

        resendTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                // Only the last five seconds show a message: with 5400 ms left, seconds is 5 and
                // the label reads "moving on to the next step in 5 secs..", while earlier ticks
                // change nothing.
                if (seconds < 6){
                    binding.tvResendOtpTimer.show()
                    binding.tvResendOtpTimer.text = "moving on to the next step in $seconds secs.."
                }
            }
            override fun onFinish() {
                // Running out of time advances the flow exactly as the skip button does.
                viewModel.screenIndex = 123;
                navigateNext()
            }
        }

        binding.btnGetOtp.setOnSafeClick {
            // Only requests the OTP; the panel switch happens when the view model sets isOTPSent
            // to true.
            viewModel.generateOTP("EPFO_SMS", "PREPAN",false);
        }

        binding.btnSkipStep.setOnSafeClick {
            viewModel.screenIndex = 123;
            navigateNext()
        }


        binding.ivDismiss.setOnSafeClick {
            // Dismiss pops the activity's back stack directly, without touching screenIndex.
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.etOtp.addTextChangedListener (object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                errorCode = 0
                errorMessage = null
                binding.tvError.hide()
                // Reads the field rather than s; a length of exactly 6 enables submission, so 5 or
                // 7 characters keep the grey arrow and a non-checkable icon.
                if (binding.etOtp.text.toString().length == 6) {
                    binding.otpInputLayout.endIconDrawable = arrowDrawable
                    binding.otpInputLayout.isEndIconCheckable = true
                } else {
                    binding.otpInputLayout.endIconDrawable = arrowDrawableGrey
                    binding.otpInputLayout.isEndIconCheckable = false
                }
            }
        })

        // Every tap reaches onConfirmClick, which then checks the checkable flag set by the
        // watcher.
        binding.otpInputLayout.setEndIconOnClickListener {
            onConfirmClick()
        }
    }


    private fun onConfirmClick() {
        // Submission goes ahead only when isEndIconCheckable() returns true.
        if(binding.otpInputLayout.isEndIconCheckable()) {
            errorCode = 0
            errorMessage = null
            binding.tvError.hide()
            hideKeyboardFor(binding.root.context, binding.root.rootView)
            // The text is parsed as an Int, so an entry of 004521 is passed on as 4521.
            viewModel.processQuestion(binding.etOtp.text.toString().toInt());
            // 123 is not 200, so navigateNext pops this fragment rather than opening the
            // dashboard.
            viewModel.screenIndex = 123;
            navigateNext()
        }
    }

    fun navigateNext(){
        // Index 200 leaves for the dashboard. Any other index calls popBackStack unless isStateSaved returns true.
        if (viewModel.screenIndex != 200) {
            val fragmentManager = activity?.supportFragmentManager
            // FragmentManager throws if the back stack is popped after its state is saved, so a
            // pop requested at that point is dropped.
            val isStateSaved = fragmentManager?.isStateSaved() == true

            if (!isStateSaved) {
                activity?.supportFragmentManager?.popBackStack()
            }
        } else {
            handleExit(true)
        }
    }

    fun handleExit(_finish: Boolean) {

        if(_finish){
            // Starts the dashboard, turns off the transition animation and finishes the hosting
            // activity; requireActivity throws if the fragment is detached.
            activity?.startActivity(Intent(requireActivity(), DashboardActivity::class.java))
            requireActivity().overridePendingTransition(0, 0)
            requireActivity().finish()

        } else {
            // With false, the user is asked first; only the confirm callback is wired, and it
            // calls back into handleExit(true).
            val confirmationDialog =
                ConfirmationDialog.newInstance(
                    requireContext().getString(R.string.epc_question),
                    requireContext().getString(R.string.epc_caption),
                    "No, continue", "Save & Quit",
                    object : ConfirmListener {
                        override fun onConfirm() {
                            handleExit(true)
                        }
                    })

            // Shown on the activity's fragment manager, unlike the acknowledgement dialog, which
            // uses childFragmentManager.
            confirmationDialog.show(
                requireActivity().supportFragmentManager,
                ConfirmationDialog::class.java.simpleName
            )
        }
    }



    companion object {
        /**
         * Takes no arguments; the fragment's data comes from the activity-scoped view model.
         */
        fun newInstance() = OtpVerificationFragment ()
    }
}
