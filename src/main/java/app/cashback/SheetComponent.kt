/*
 * Shows a card's international-use settings as switches in a bottom sheet, lets the user change
 * them, and shows the view model's result in an acknowledgement dialog. createInstance stores a
 * JSON inquiry response under "acp_response", and setupViews parses it into acpResponse and sets
 * each switch from it. Toggling the ATM, POS or contactless switch while the response's delivery
 * flag is not "Y" puts that switch back and opens a confirmation sheet. The submit button opens an
 * OTP sheet, and submitUpdate turns the switch states into limit values for the view model. The
 * view model's loading and dismissed LiveData drive the loading indicator and the acknowledgement
 * dialog.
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
import app.creditcard.otp.CcOtpVerificationBottomSheet
import app.creditcard.otp.ConfirmSheetDialog
import app.databinding.CcTransInternationalBinding
import listeners.AcknowledgementActionListener
import app.security.ResultCodeChecker
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.getSUCCESS_RANGE as successStatusRange
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.ACPInquiryResponseBody
import com.obdetra.android.credit_card.viewmodels.CcEnquiryUpdateViewModel
import com.google.gson.Gson

class SheetComponent : HiltSheetComponent() {

    /**
     * Set in onCreateView, so any use before the view exists, including a call to submitUpdate,
     * throws because the property is lateinit.
     */
    private lateinit var binding: CcTransInternationalBinding
    /**
     * Filled by setupViews and read by the toggle handlers and submitUpdate; it stays null when
     * the argument is absent.
     */
    private var acpResponse: ACPInquiryResponseBody? = null
    /**
     * Reassigned each time dismissed emits true. The listener reads this property when a CTA
     * fires, so it refers to the dialog shown most recently.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    /**
     * Scoped to this fragment through viewModels(), so it survives view recreation. Its LiveData
     * is observed in onCreate with the fragment, not the view, as owner.
     */
    private val viewModel: CcEnquiryUpdateViewModel by viewModels()

    /**
     * Observes loading and dismissal states to control UI loading indicators
     * and to show the acknowledgement dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observe loading state to show/hide global loading UI
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading != null) {
                // A null loading value falls through both branches, so only an explicit true or
                // false changes the indicator.
                if (isLoading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }

        // Observe dismissal state to show acknowledgment dialog
        viewModel.dismissed.observe(this) { isActionDismissed ->
            if (isActionDismissed == true) {
                // Only a value equal to true builds a dialog; false and null are ignored. The
                // dialog takes the status fields that the view model holds at the moment of
                // emission.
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
                        override fun onAction(action: CtaEvent, data: Any?) {
                            // Resetting to null first makes the observer see null, which it
                            // ignores. A later true therefore shows a new dialog instead of the
                            // old state showing it again.
                            viewModel.dismissed.value = null
                            when (action) {
                                CtaEvent.CTA_CONTINUE_CLICK -> {
                                    // A status code inside the success range hands control to
                                    // onAcknowledgementSuccess. Any other code closes the dialog
                                    // and goes back in the activity.
                                    if (viewModel.statusCode in successStatusRange()) {
                                        onAcknowledgementSuccess()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }

                                // Closing the dialog follows the same success-or-back branching as
                                // the continue CTA.
                                CtaEvent.CLOSE_CLICK -> {
                                    // Status codes in the success range are handed to the base screen
                                    if (viewModel.statusCode in successStatusRange()) {
                                        onAcknowledgementSuccess()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }

                                // Any CtaEvent other than these three still clears dismissed above
                                // but changes nothing else.
                                CtaEvent.CTA_LATER_CLICK -> {
                                    // Similar handling for the "Later" option
                                    if (viewModel.statusCode in successStatusRange()) {
                                        onAcknowledgementSuccess()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }

                                else -> {}
                            }
                        }

                    }
                )
                // Not cancelable, so the dialog can only be left through a CTA, and every exit
                // passes through onAction.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }
    }

    /**
     * Inflates the layout using ViewBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container here; the fragment manager adds the returned root itself.
        binding = CcTransInternationalBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up views after view is created. Populates initial states
     * and listeners for toggles and submit button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after binding exists, because setupViews reads and writes the switches.
        setupViews()
    }

    /**
     * Parses ACPInquiryResponseBody from arguments and sets up the
     * UI switches with current status. Also handles the submit click.
     */
    private fun setupViews() {
        val acpResponseString = arguments?.getString("acp_response")
        // If the argument is missing, the string is null. Gson returns null for a null string, and
        // every acpResponse?. read below then yields null.
        acpResponse = Gson().fromJson(acpResponseString, ACPInquiryResponseBody::class.java)

        // Initialize switch states based on response
        binding.apply {
            // Each switch is set from its channel's enabled and limit pair through
            // isNotSuccessPair: ATM, POS, contactless and online for switchOne, switchThree,
            // switchFour and switchTwo. Listeners are attached afterwards, so these initial values
            // do not run the toggle handlers.
            switchOne.isChecked = ResultCodeChecker().isNotSuccessPair(acpResponse?.atmAuthenabledIntl, acpResponse?.atmAuthLimitIntl)
            switchThree.isChecked = ResultCodeChecker().isNotSuccessPair(acpResponse?.posAuthenabledIntl, acpResponse?.posAuthLimitIntl)
            switchFour.isChecked = ResultCodeChecker().isNotSuccessPair(acpResponse?.contactLessAuthenabledIntl, acpResponse?.contactLessAuthLimitIntl)
            switchTwo.isChecked = ResultCodeChecker().isNotSuccessPair(acpResponse?.onLineAuthenabledIntl, acpResponse?.onLineAuthLimitIntl)
        }

        // Set listeners for switches
        binding.switchOne.setOnCheckedChangeListener { buttonView, isChecked ->
            onAtmSwitchToggled(buttonView, isChecked)
        }
        // switchTwo gets no toggle handler, so its state is read only by submitUpdate.
        binding.switchThree.setOnCheckedChangeListener { buttonView, isChecked ->
            onPosSwitchToggled(buttonView, isChecked)
        }
        binding.switchFour.setOnCheckedChangeListener { buttonView, isChecked ->
            onContactlessSwitchToggled(buttonView, isChecked)
        }

        // Handle submit button click
        binding.btnSubmit.setDebouncedClickListener {
            // The OTP sheet is shown on the activity's fragment manager, not childFragmentManager,
            // so it is not nested inside this sheet.
            val otpSheet = CcOtpVerificationBottomSheet.newInstance(
                templateType = "CC_LCM", screenData = "INTERNATIONAL_HANDLING"
            )
            otpSheet.show(
                requireActivity().supportFragmentManager,
                CcOtpVerificationBottomSheet::class.java.simpleName
            )
        }
    }

    /**
     * Restores ATM switch state if card is not delivered and shows confirmation dialog.
     */
    private fun onAtmSwitchToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // A null acpResponse also enters this branch, because null is not equal to "Y". When the
        // flag is "Y", the new state stays and no dialog appears.
        if (acpResponse?.deliveryFlag != "Y") {
            // Putting back the opposite of the new value restores the state the switch had before
            // the tap.
            binding.switchOne.isChecked = !isChecked
            // Only onNegative is given, so choosing "No" replaces the foreground screen with
            // ToolbarComponent.
            val sheet = ConfirmSheetDialog(
                title = getString(R.string.cc_not_delivered_title),
                body = getString(R.string.cc_not_delivered_msg),
                negativeText = "No",
                positiveText = "Yes",
                onNegative = {
                    replaceForegroundScreen()
                }
            )
            sheet.show(
                requireActivity().supportFragmentManager,
                ConfirmSheetDialog::class.java.simpleName
            )
        }
    }

    /**
     * Restores POS switch state if card is not delivered and shows confirmation dialog.
     */
    private fun onPosSwitchToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // The same delivery check as the ATM handler, applied to the POS switch.
        if (acpResponse?.deliveryFlag != "Y") {
            binding.switchThree.isChecked = !isChecked
            val sheet = ConfirmSheetDialog(
                title = getString(R.string.cc_not_delivered_title),
                body = getString(R.string.cc_not_delivered_msg),
                negativeText = "No",
                positiveText = "Yes",
                onNegative = {
                    replaceForegroundScreen()
                }
            )
            sheet.show(
                requireActivity().supportFragmentManager,
                ConfirmSheetDialog::class.java.simpleName
            )
        }
    }

    /**
     * Restores contactless switch state if card is not delivered and shows confirmation dialog.
     */
    private fun onContactlessSwitchToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // The same delivery check as the ATM handler, applied to the contactless switch.
        if (acpResponse?.deliveryFlag != "Y") {
            binding.switchFour.isChecked = !isChecked
            val sheet = ConfirmSheetDialog(
                title = getString(R.string.cc_not_delivered_title),
                body = getString(R.string.cc_not_delivered_msg),
                negativeText = "No",
                positiveText = "Yes",
                onNegative = {
                    replaceForegroundScreen()
                }
            )
            sheet.show(
                requireActivity().supportFragmentManager,
                ConfirmSheetDialog::class.java.simpleName
            )
        }
    }

    /**
     * Replaces the foreground container with [ToolbarComponent].
     */
    private fun replaceForegroundScreen() {
            // Goes through the hosting activity's frame_lay_foreground container; when the
            // fragment is detached, activity is null and nothing happens.
            this.activity?.replaceFragment(
                R.id.frame_lay_foreground,
                ToolbarComponent(),
                false,
                false
        )
    }

    /**
     * Calls ViewModel to send updated international enquiry details.
     */
    fun submitUpdate() {
        // Nothing is sent unless both acpResponse and its deliveryFlag are non-null. A checked
        // switch maps to 0 and an unchecked one to 1. For example, ATM checked and the others
        // unchecked gives atmLimit 0 and networkLimit, ecomLimit and posLimit 1.
        acpResponse?.let { response ->
            response.deliveryFlag?.let { flag ->
                viewModel.updateInternationalEnquiry(
                    getCardSerialNumber(),
                    networkLimit = if (binding.switchFour.isChecked) 0 else 1,
                    atmLimit = if (binding.switchOne.isChecked) 0 else 1,
                    ecomLimit = if (binding.switchTwo.isChecked) 0 else 1,
                    posLimit = if (binding.switchThree.isChecked) 0 else 1,
                    deliveryFlag = flag
                )
            }
        }
    }


    /**
     * Static factory method to create an instance of SheetComponent with passed [ACPInquiryResponseBody] as argument.
     *
     * @param response JSON string of ACPInquiryResponseBody
     * @return SheetComponent fragment instance
     */
    companion object {
        /**
         * The argument key must match the "acp_response" key that setupViews reads, or the
         * fragment starts with a null response.
         */
        fun createInstance(response: String): SheetComponent {
            val fragment = SheetComponent()
            val args = Bundle()
            args.putString("acp_response", response)
            fragment.arguments = args
            return fragment
        }
    }
}
