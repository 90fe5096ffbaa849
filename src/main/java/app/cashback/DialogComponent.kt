/*
 * Shows four card-usage switches, filled from a JSON inquiry response that is passed in as a
 * fragment argument, and sends their state to the view model when submitEnquiry runs. The binding
 * is created in onCreateView. Then onViewCreated parses the argument into acpResponse and wires
 * the switches, so both must exist before any handler or submitEnquiry uses them. While the
 * response's delivery flag is not "Y", changing the ATM, POS or contactless switch is undone and a
 * confirmation sheet is shown. In onCreate, the view model's loading flag drives the progress
 * indicator, and its dismissed flag opens a non-cancelable acknowledgement dialog whose buttons
 * either hand off to upstream-error handling or close and go back.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment
import app.ack.AcknowledgementFragment.CtaEvent
import listeners.AcknowledgementActionListener
import app.creditcard.otp.CcOtpVerificationBottomSheet
import app.creditcard.otp.ConfirmSheetDialog
import app.databinding.TransDomesticBinding
import app.security.ResultCodeChecker
import app.util.ResponseCodeRanges
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.ACPInquiryResponseBody
import com.obdetra.android.credit_card.viewmodels.CcEnquiryUpdateViewModel
import com.google.gson.Gson

class DialogComponent: HiltDialogComponent() {
    private val viewModel by viewModels<CcEnquiryUpdateViewModel>()
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateSwitches()
    }

    companion object {
        private const val ARG_ACP_RESPONSE = "acp_response"
        /**
         * Stores the raw string under ARG_ACP_RESPONSE, where populateSwitches reads it back, so
         * it must be JSON that Gson can map to ACPInquiryResponseBody.
         */
        fun newInstance(response: String): DialogComponent {
            val fragment = DialogComponent()
            val args = Bundle()
            args.putString(ARG_ACP_RESPONSE, response)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Assigned in onCreateView; reading it earlier, for example from submitEnquiry before the view
     * exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TransDomesticBinding
    /**
     * Parsed response kept for the switch handlers and submitEnquiry; it stays null until
     * populateSwitches runs, and also when the argument is missing, because Gson returns null for
     * a null string.
     */
    private var acpResponse: ACPInquiryResponseBody? =  null
    private fun populateSwitches(){
        // The response is passed in as a JSON string
        val acpResponse = arguments?.getString(ARG_ACP_RESPONSE)
        // The local acpResponse above shadows the field and holds only the raw JSON string; the
        // parsed object is copied into the field on the next line.
        val acpObj = Gson().fromJson(
            acpResponse,
            ACPInquiryResponseBody::class.java
        )
        this.acpResponse = acpObj
        // Each switch starts checked only when isSuccessPair accepts its status and limit pair;
        // with a null response all four calls receive null arguments. These values are set before
        // any listener is attached, so filling them in never runs the delivery check.
        binding.switchOne.isChecked =
            ResultCodeChecker().isSuccessPair(
                statusObj =  acpObj?.atmAuthenabled,
                limitObj = acpObj?.atmAuthLimit
            )
        binding.switchThree.isChecked =
            ResultCodeChecker().isSuccessPair(
                statusObj =acpObj?.posAuthenabled,
                limitObj = acpObj?.posAuthLimit
            )
        binding.switchFour.isChecked =
            ResultCodeChecker().isSuccessPair(
                statusObj = acpObj?.contactLessAuthenabled,
                limitObj = acpObj?.contactLessAuthLimit
            )
        binding.switchTwo.isChecked =
            ResultCodeChecker().isSuccessPair(
                statusObj = acpObj?.onLineAuthenabled,
                limitObj = acpObj?.onLineAuthLimit
            )
        // Only switchOne, switchThree and switchFour get listeners, so switchTwo can be toggled
        // without the delivery check.
        binding.switchOne.setOnCheckedChangeListener { buttonView, isChecked ->
            onAtmSwitchChanged(binding,buttonView,isChecked)
        }
        binding.switchThree.setOnCheckedChangeListener { buttonView, isChecked ->
            onPosSwitchChanged(binding,buttonView,isChecked)
        }
        binding.switchFour.setOnCheckedChangeListener { buttonView, isChecked ->
            onContactlessSwitchChanged(binding,buttonView,isChecked)
        }
        // Submit does not send the update itself; it opens the OTP sheet with the CC_LCM template
        // and DOMESTIC_SETTINGS screen data.
        binding.btnSubmit.setDebouncedClickListener {
            CcOtpVerificationBottomSheet.newInstance(templateType = "CC_LCM", screenData = "DOMESTIC_SETTINGS")
                .show(
                    requireActivity().supportFragmentManager,
                    CcOtpVerificationBottomSheet::class.java.simpleName
                )
        }
    }
    // Until the card is delivered, the toggle is reverted and the user is told why
    private fun onAtmSwitchChanged(binding: TransDomesticBinding, buttonView: CompoundButton, isChecked: Boolean) {
        val deliveryFlag = acpResponse?.deliveryFlag
        // A null flag or any value other than "Y" counts as not delivered; for example, with flag
        // "N", turning the switch on puts it straight back off.
        if (deliveryFlag != "Y") {
            binding.switchOne.isChecked = !isChecked
            // Choosing "No" on the sheet calls onAcknowledgementDeclined; "Yes" has no handler
            // here.
            ConfirmSheetDialog(
                title = getString(R.string.cc_not_delivered_title),
                body = getString(R.string.cc_not_delivered_msg),
                negativeText = "No",
                positiveText = "Yes",
                onNegative = { onAcknowledgementDeclined() },
            ).show(requireActivity().supportFragmentManager,
                ConfirmSheetDialog::class.java.simpleName
            )
        }
    }

    /**
     * Same delivery rule as the ATM handler, applied to switchThree, which was filled from the POS
     * fields.
     */
    private fun onPosSwitchChanged(binding: TransDomesticBinding,  buttonView: CompoundButton, isChecked: Boolean) {
        val deliveryFlag = acpResponse?.deliveryFlag
        if (deliveryFlag != "Y") {
            binding.switchThree.isChecked = !isChecked
            ConfirmSheetDialog(
                title = getString(R.string.cc_not_delivered_title),
                body = getString(R.string.cc_not_delivered_msg),
                negativeText = "No",
                positiveText = "Yes",
                onNegative = { onAcknowledgementDeclined() },
            ).show(requireActivity().supportFragmentManager,
                ConfirmSheetDialog::class.java.simpleName
            )
        }
    }

    /**
     * Same delivery rule, applied to switchFour, which was filled from the contactless fields.
     */
    private fun onContactlessSwitchChanged(binding: TransDomesticBinding,  buttonView: CompoundButton, isChecked: Boolean) {
        val deliveryFlag = acpResponse?.deliveryFlag
        if (deliveryFlag != "Y") {
            binding.switchFour.isChecked = !isChecked
            ConfirmSheetDialog(
                title = getString(R.string.cc_not_delivered_title),
                body = getString(R.string.cc_not_delivered_msg),
                negativeText = "No",
                positiveText = "Yes",
                onNegative = { onAcknowledgementDeclined() },
            ).show(requireActivity().supportFragmentManager,
                ConfirmSheetDialog::class.java.simpleName
            )
        }
    }
    private fun onAcknowledgementDeclined() {
        showForegroundFragment()
    }
    /**
     * Does nothing when the fragment is not attached to an activity; otherwise it places
     * ToolbarComponent in frame_lay_foreground.
     */
    private fun showForegroundFragment() {
        activity?.let { act ->
            act.replaceFragment(
                R.id.frame_lay_foreground,
                ToolbarComponent(),
                false,
                false,
            )
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TransDomesticBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Sends nothing when acpResponse or its deliveryFlag is null. Each status is the inverse of
     * its switch: checked sends 0 and unchecked sends 1. With ATM on and the rest off, the call
     * carries atm 0, online 1, contactless 1 and POS 1. It reads binding, so it must run after
     * onCreateView.
     */
    fun submitEnquiry(){
        acpResponse?.let {
            val deliveryFlag = it.deliveryFlag ?: return@let
            viewModel.updateDomesticEnquiry(
                cardSerialNumber = getCardSerialNumber(),
                atmAuthStatus = if(!binding.switchOne.isChecked) 1 else 0,
                onLineAuthstatus = if(!binding.switchTwo.isChecked) 1 else 0,
                contactlessStatus = if(!binding.switchFour.isChecked) 1 else 0,
                posAuthStatus = if(!binding.switchThree.isChecked) 1 else 0,
                deliveryFlag = deliveryFlag,
                caseId = null
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null loading value leaves the progress indicator as it is.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading == true) {
                showProgress()
            } else if (isLoading == false) {
                hideProgress()
            }
        }
        // The dialog is built only when dismissed becomes true, from the view model's screen
        // state, status and CTA fields, so those must be set before the flag flips.
        viewModel.dismissed.observe(this){ dismiss ->
            if (dismiss == true) {
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    viewModel.screenState,
                    viewModel.statusCode,
                    viewModel.statusMsg,
                    viewModel.statusDes,
                    viewModel.ctaText,
                    viewModel.errorAction,
                    viewModel.fiboState,
                    true,
                    object : AcknowledgementActionListener {
                        override fun onAction(
                            action: CtaEvent,
                            payload: Any?,
                        ) {
                            // Clearing dismissed first means a later redelivery of the observed
                            // value does not build a second dialog for the same result.
                            viewModel.dismissed.value = null
                            // Events other than the three CTA cases below are ignored, and the
                            // dialog stays open.
                            when(action) {
                                CtaEvent.CTA_LATER_CLICK -> {
                                    // All three CTA events follow one rule: a status code in the
                                    // upstream error range goes to handleUpstreamError, and any
                                    // other code closes the dialog and triggers the activity's
                                    // back navigation.
                                    if (viewModel.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                                        handleUpstreamError()
                                    } else {
                                        dismissDialog(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }
                                CtaEvent.CTA_CONTINUE_CLICK -> {
                                    if (viewModel.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                                        handleUpstreamError()
                                    } else {
                                        dismissDialog(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }
                                CtaEvent.CLOSE_CLICK -> {
                                    if (viewModel.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                                        handleUpstreamError()
                                    } else {
                                        dismissDialog(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }
                                else -> {

                                }
                            }
                        }
                    }
                )
                // Because it is not cancelable, back presses and outside taps cannot close it;
                // only the listener's actions dismiss it.
                acknowledgementDialog.isCancelable = false
                // Shown on the child fragment manager, so it lives within this fragment rather
                // than the activity.
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")

            }
        }
    }
}
