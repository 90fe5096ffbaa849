/*
 * Shows an EMI conversion confirmation for one card transaction, reading amounts, tenure and
 * acknowledgement data from an activity-scoped CcStatementViewModel. onViewCreated registers
 * observers and then fills the views. The convert button opens an OTP bottom sheet, and an
 * "otp_verification" result caught in onCreate turns into a convertToInstalment call. A conversion
 * response replaces the foreground frame with EmiStatusFragment. A true showAcknowledgement opens
 * a non-cancelable dialog whose buttons either go back or only dismiss, depending on whether the
 * error code falls in the upstream error range.
 */
package app.cashback

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import app.ack.AcknowledgementFragment
import listeners.AcknowledgementActionListener
import app.bottomsheet.InstructionBottomSheet
import app.creditcard.otp.CcOtpVerificationBottomSheet
import app.databinding.CcLoanConfirmationBinding
import app.util.ResponseCodeRanges
import app.util.formatCurrency
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.credit_card.viewmodels.CcStatementViewModel

class FragmentComponentT : HiltFragmentComponentT() {

    /**
     * Because the ViewModel is scoped to the activity, this screen shares one instance with the
     * other screens in it, so values such as tenureMonths and the transactions list come from
     * whatever those screens stored there.
     */
    private val viewModel: CcStatementViewModel by activityViewModels()
    private lateinit var binding: CcLoanConfirmationBinding
    /**
     * Assigned only when showAcknowledgement emits true; the dialog's action listener reads this
     * field to dismiss the same instance.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment


    private fun bindViews() {
        binding.cardToolbar.setTitle("EMI confirmation")

        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        binding.btnConvertNow.setDebouncedClickListener {
            CcOtpVerificationBottomSheet.newInstance("CC_LCM")
                .show(
                    requireActivity().supportFragmentManager,
                    CcOtpVerificationBottomSheet::class.java.simpleName
                )
        }

        bindAprNote()

        // The amount fields are filled only when a transactions list exists, otherwise they keep
        // their layout defaults. Any missing amount or tenure counts as 0.0 or 0.
        viewModel.getTransactionsList()?.let { transactions ->
            val trxnAmount = viewModel.getPrincipalAmount() ?: 0.0
            val tenure     = viewModel.tenureMonths ?: 0
            // Example: principal 1000.0 and tenure 12 give totalEmi 12000.0; with trxnAmount
            // 11000.0, interestDue becomes 1000.0.
            val totalEmi   = trxnAmount * tenure
            val trxnAmountInfo = viewModel.getTransactionsList()?.transactionsDetails?.trxnAmount ?: 0.0
            val interestDue = totalEmi - trxnAmountInfo

            binding.valueFour.setText(formatCurrency(transactions.transactionsDetails?.trxnAmount ?: 0.0))
            binding.labelTwo.setText(formatCurrency(viewModel.getPrincipalAmount() ?: 0.0))
            binding.labelSix.setText(formatCurrency(viewModel.getInterestAmount() ?: 0.0))
            binding.valueOne.setText(formatCurrency(interestDue))
            // Sums trxnAmount, interestDue and the interest amount; with the numbers above and an
            // interest amount of 200.0 this shows 12200.0.
            binding.labelFour.setText(formatCurrency((transactions.transactionsDetails?.trxnAmount ?: 0.0)+interestDue+(viewModel.getInterestAmount() ?: 0.0)))


            // The tenure label is set only for a non-null tenure, so a null leaves the layout text
            // in place.
            viewModel.tenureMonths?.let { tenure ->
                binding.labelEleven.text = "$tenure Months"

            }


        }
    }

    private fun bindAprNote() {
        val fullText = "${getString(R.string.cc_apr_note)} Know more"
        val spannableString = SpannableStringBuilder(fullText)

        // Span covers " Know more", including the leading space
        val linkStartIndex = spannableString.length - 10
        // The end index is exclusive, so the span runs to the last character. The literal 10 in
        // the start index must match the length of the appended " Know more" if that text changes.
        val linkEndIndex = spannableString.length

        // Set clickable span for "Know more"
        spannableString.setSpan(
            object : ClickableSpan() {
                // The sheet is shown on childFragmentManager, so it belongs to this fragment
                // rather than to the activity.
                override fun onClick(widget: View) {
                    val instructionBottomSheet =
                        InstructionBottomSheet.newInstance(9)
                    instructionBottomSheet.show(
                        childFragmentManager,
                        instructionBottomSheet.tag
                    )
                }

                // Runs whenever the span is drawn. requireContext() throws if this runs while the
                // fragment is detached.
                override fun updateDrawState(ds: TextPaint) {
                    // Apply brand green color
                    val brandGreen = ContextCompat.getColor(
                        requireContext(),
                        R.color.brand_green
                    )
                    ds.color = brandGreen
                    ds.isUnderlineText = false // No underline, just color
                    ds.typeface = ResourcesCompat.getFont(
                        requireContext(),
                        R.font.gilroy_semi_bold
                    )
                }
            },
            linkStartIndex,
            linkEndIndex,
            0
        )

        // Set the spannable text and enable clicking
        binding.labelOne.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod together with a spannable buffer is what sends taps on labelOne to
        // the ClickableSpan's onClick.
        binding.labelOne.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again the next time onViewCreated runs.
     */
    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                // A null loading value is ignored, leaving the loader in its current state.
                if (it) showLoading() else hideLoading()
            }
        }

        viewModel.convertResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                // Returns early when the fragment is detached, so the activity!! calls below only
                // run with an attached activity.
                when (activity) {
                    null -> return@observe
                    else -> {
                        // Both branches replace frame_lay_foreground with EmiStatusFragment and
                        // pass it the received status, so that fragment gets the status to
                        // display.
                        if (it.status == "success") {
                            // Navigate to confirmation screen
                            activity!!.replaceFragment(
                                R.id.frame_lay_foreground,
                                EmiStatusFragment.newInstance(it.status),
                                false,
                                true
                            )
                        } else {
                            // Show error
                            activity!!.replaceFragment(
                                R.id.frame_lay_foreground,
                                EmiStatusFragment.newInstance(it.status),
                                false,
                                true
                            )
                        }
                    }
                }
            }
        }

        // The dialog's screen type, status code, texts and animation are read from the ViewModel
        // at the moment the flag turns true.
        viewModel.showAcknowledgement.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow == true) {
                // Create and show acknowledgement fragment based on error type
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    viewModel.screenType,
                    viewModel.statusCode,
                    viewModel.ackTitle,
                    viewModel.ackMessage,
                    viewModel.ctaText,
                    viewModel.secondaryCtaText,
                    viewModel.animationType,
                    true,
                    object : AcknowledgementActionListener {
                        override fun onAction(
                            action: AcknowledgementFragment.CtaEvent,
                            data: Any?
                        ) {
                            // Clearing the flag first means that when an observer is registered
                            // again, LiveData's redelivery of the last value does not reopen the
                            // dialog.
                            viewModel.showAcknowledgement.value = null
                            when (action) {
                                AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                    val errorRange = ResponseCodeRanges.getUpstreamErrorRange()
                                    val errorCode = viewModel.getErrorCode()
                                    // The range check is inclusive at both ends. A code inside the
                                    // upstream range leaves the screen, and any other code only
                                    // closes the dialog. The other two buttons below follow the
                                    // same rule, and other events do nothing.
                                    if (errorCode >= errorRange.first && errorCode <= errorRange.last) {
                                        navigateBack()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                    }
                                }

                                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                    val errorRange = ResponseCodeRanges.getUpstreamErrorRange()
                                    val errorCode = viewModel.getErrorCode()
                                    if (errorCode >= errorRange.first && errorCode <= errorRange.last) {
                                        navigateBack()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                    }
                                }

                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    val errorCode = viewModel.getErrorCode()
                                    val errorRange =
                                        ResponseCodeRanges.getUpstreamErrorRange()
                                    if (errorCode >= errorRange.first && errorCode <= errorRange.last) {
                                        // Navigate back to statement screen
                                        navigateBack()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                    }
                                }

                                else -> {
                                }
                            }
                        }
                    }
                )
                // With cancel disabled, back press and outside taps do nothing, so the dialog
                // closes only through its buttons.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate so it exists before the OTP sheet can post a
        // result. A conversion starts only when the OTP, the transaction details, the serial
        // number and the tenure are all non-null; if any is missing, nothing happens.
        setFragmentResultListener("otp_verification") { _, bundle ->
            bundle.getString("otp")?.let { otpValue ->
                // Get card data from ViewModel and perform convert operation
                viewModel.getTransactionsList()?.let { transactions ->
                    transactions.transactionsDetails?.let { details ->
                        details.trxnSerNo?.let { trxnSerNo ->
                            viewModel.tenureMonths?.let { tenure ->
                                viewModel.convertToInstalment(
                                    tenor = tenure.toString(),
                                    trxn_sr_no = trxnSerNo,
                                    card_sr_no = getCardSerialNumber()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the view itself. binding must be set
        // here before bindViews runs.
        binding = CcLoanConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the views are filled, so loading and response updates
        // are handled from the first frame.
        observeViewModel()
        bindViews()
    }
}
