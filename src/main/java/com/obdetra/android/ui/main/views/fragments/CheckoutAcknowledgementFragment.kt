/*
 * Shows the checkout confirmation screen for a selected loan tenure and starts loan creation from
 * it. The user ticks the terms checkbox, confirms, and enters an OTP; one of three loan requests
 * is then sent through the shared CheckoutViewModel. Results come back as LiveData. Observers
 * registered in onCreate turn them into navigation: a payment-status screen, a pay-later screen, a
 * payment-mode screen or an acknowledgement dialog. The view model is activity-scoped, so this
 * fragment reads fields such as selectedOrderTenure, selectedPosition and installmentCount as
 * earlier screens left them, and its observers write results back into it.
 */
package com.obdetra.android.ui.main.views.fragments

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
import app.ack.AcknowledgementFragment
import app.adapters.LoanAcknowledgementAdapter
import app.bottomsheet.InstructionBottomSheet
import app.context.AppContextHolder
import app.databinding.CheckoutConfirmationBinding
import app.galneza.OtpVerificationSheet
import app.ui.hilt.HiltCheckoutAcknowledgementFragment
import app.ui.hilt.PayLaterFragment
import listeners.AcknowledgementActionListener
import app.util.AppLogger
import app.util.DeviceInfo
import app.util.clearBackStack
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showToast
import com.obdetra.android.R
import com.obdetra.android.models.requests.CreateLoanRequest
import com.obdetra.android.models.requests.Merchant
import com.obdetra.android.models.requests.RepaymentRequestX
import com.obdetra.android.models.requests.TransitLoanProductDetail
import com.obdetra.android.models.responses.PaidDownpaymentResponse
import com.obdetra.android.viewmodels.CheckoutViewModel
import com.google.gson.Gson
import java.net.HttpURLConnection

class CheckoutAcknowledgementFragment : HiltCheckoutAcknowledgementFragment() {

    /**
     * Shared with every other fragment of the activity that uses activityViewModels; the observers
     * below both read and overwrite its fields.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()

    /**
     * Assigned only when paymentSuccess emits; the action listener that reads it is only attached
     * to the dialog created in that same step.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    /**
     * Set in onCreateView; every method that touches views depends on that having run first.
     */
    private lateinit var binding: CheckoutConfirmationBinding

    /**
     * Observers are bound to the fragment's own lifecycle, not the view's, so they are added once
     * per fragment instance; called from onCreate.
     */
    private fun observeViewModel() {
        // LiveData replays its last value to a new observer, so these results are cleared first.
        // Otherwise a result left from an earlier checkout would fire navigation or the dialog as
        // soon as its observer is attached. Every observer below skips null.
        viewModel.repayLoading.value = null
        viewModel.createLoanResult.value = null
        viewModel.createTransitLoanResult.value = null
        viewModel.transactionStatusResult.value = null
        viewModel.paymentSuccess.value = null
        viewModel.paymentInProgress.value = null

        // loanActionLoading is not cleared above, so a stored value is replayed and shows or hides
        // the loader at once; null is ignored.
        viewModel.loanActionLoading.observe(this) { isLoading ->
            isLoading?.let {
                if (it) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }

        viewModel.createLoanResult.observe(this) { response ->
            response?.let {
                // For a Hospitech merchant the back stack is cleared and PayLaterFragment is added
                // with no back stack entry, so back does not return into checkout.
                if (viewModel.selectedOrderTenure?.isHospitechMerchant == true) {
                    activity?.clearBackStack()
                    activity?.replaceFragment(
                        containerId = R.id.frame_lay_foreground,
                        fragment = PayLaterFragment(),
                        isAdd = true,
                        isAddToBackStack = false
                    )
                } else {
                    // Loan fields are kept under the view model's names as they stand (orderDate
                    // gets the loan account number, tenureLabel the creation date) for later
                    // screens to read.
                    viewModel.orderDate = it.loanAccountNo
                    viewModel.tenureLabel = it.loanCreatedOn
                    viewModel.accountNumber = it.productName
                    viewModel.schoolName = it.paidTo

                    AppLogger.logDebug("Counter", "createLoanResponse")
                    // transactionId is left empty here, and orderAmount is force-unwrapped, so it
                    // must be set before a plain loan result arrives.
                    viewModel.paidDownpayment.value = PaidDownpaymentResponse(
                        transactionId = "",
                        transferredTo = it.paidTo ?: "",
                        amount = viewModel.orderAmount!!,
                        paymentDate = it.loanCreatedOn ?: "",
                        loanAmount = it.loanAmount,
                        loan_account_no = it.loanAccountNo ?: "",
                        header = it.header ?: "",
                        subHeader = it.subHeader ?: "",
                        amountTransferredTo = it.amountTransferredTo ?: "",
                        autoDebitDetails = null
                    )
                    // The status string depends only on selectedPosition being HTTP_OK (200), not
                    // on the response; any other value, e.g. 400, gives "FAILED" while still
                    // passing the built summary.
                    activity?.replaceFragment(
                        containerId = R.id.frame_lay_foreground,
                        fragment = PaymentStatusFragment.newInstance(if (viewModel.selectedPosition == HttpURLConnection.HTTP_OK) "SUCCESS" else "FAILED", viewModel.paidDownpayment.value),
                        isAdd = false,
                        isAddToBackStack = true
                    )
                }
            }
        }
        // The transit loan result starts the second step for both downpayment kinds; which request
        // follows depends on the tenure's flags.
        viewModel.createTransitLoanResult.observe(this) { response ->
            response?.let {
                // When selectedPosition is not 200, nothing else runs: the loader is stopped and a
                // failure toast is shown.
                if (viewModel.selectedPosition == HttpURLConnection.HTTP_OK) {

                    viewModel.studentId = it.carrierId
                    // classSectionId, now holding transitLoanId, is the reference passed into the
                    // repayment request built below.
                    viewModel.classSectionId = it.transitLoanId
                    viewModel.downpaymentAmount = viewModel.selectedOrderTenure?.downPaymentDetail?.downPaymentAmountDouble

                    // An applied downpayment calls scheduleForceUpdate and then
                    // callRepayServiceAuth, in that order.
                    if (viewModel.selectedOrderTenure?.isDownpaymentApplied == true) {
                        viewModel.scheduleForceUpdate()
                        viewModel.callRepayServiceAuth()

                    } else if (viewModel.selectedOrderTenure?.isPaidDownPayment == true) {
                        // Positional request for an already paid downpayment: the
                        // "create_downpayment_loan" action, the transit loan reference, then the
                        // paid amount, loan amount, product, paid-downpayment id, order and
                        // installmentCount. The nulls fill positions this request does not set.
                        val repayRequest = RepaymentRequestX(
                            "create_downpayment_loan",
                            null,
                            viewModel.classSectionId,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            viewModel.selectedOrderTenure?.paidDownpayment?.paidDownPaymentAmount,
                            viewModel.selectedOrderTenure?.loanAmount,
                            viewModel.selectedOrderTenure?.productId,
                            viewModel.selectedOrderTenure?.paidDownpayment?.paidDownpaymentId,
                            viewModel.selectedOrderTenure?.orderId,
                            viewModel.installmentCount,
                        )
                        viewModel.callPaymentService(repayRequest)
                    } else {
                        // A transit loan for a tenure with neither downpayment flag has no
                        // follow-up request, so the loader is stopped and it is reported as
                        // failed.
                        viewModel.loanActionLoading.value = false
                        activity?.showToast("Failed")
                    }

                } else {
                    viewModel.loanActionLoading.value = false
                    activity?.showToast("Failed")
                }
            }
        }
        // Acts only when the status carries a downpayment and the tenure is a paid-downpayment
        // one. Otherwise the result is dropped and the loader is left as it is.
        viewModel.transactionStatusResult.observe(this) { response ->
            response?.let {
                it.downpayment?.let { downpayment ->
                    if (viewModel.selectedOrderTenure?.isPaidDownPayment == true) {
                        viewModel.orderDate = downpayment.loan_account_no
                        // orderAmount is overwritten with the paid amount, replacing whatever it
                        // held before.
                        viewModel.orderAmount = downpayment.amount
                        viewModel.tenureLabel = downpayment.paymentDate

                        AppLogger.logDebug("Counter", "paymentServiceResponse STATUS_SUCCESS")
                        // Unlike the plain-loan summary, this one carries the real transaction id
                        // and autoDebitDetails from the status.
                        viewModel.paidDownpayment.value = PaidDownpaymentResponse(
                            transactionId = downpayment.transactionId,
                            transferredTo = downpayment.transferredTo,
                            amount = downpayment.amount,
                            paymentDate = downpayment.paymentDate,
                            loanAmount = downpayment.loanAmount,
                            loan_account_no = downpayment.loan_account_no ?: "",
                            header = downpayment.header ?: "",
                            subHeader = downpayment.subHeader ?: "",
                            amountTransferredTo = downpayment.amountTransferredTo ?: "",
                            autoDebitDetails = downpayment.autoDebitDetails,
                        )
                        activity?.replaceFragment(
                            containerId = R.id.frame_lay_foreground,
                            fragment = PaymentStatusFragment.newInstance(if (viewModel.selectedPosition == HttpURLConnection.HTTP_OK) "SUCCESS" else "FAILED", viewModel.paidDownpayment.value),
                            isAdd = false,
                            isAddToBackStack = true
                        )
                    }
                }
            }
        }
        // Any non-null value, true or false, shows the dialog. Its content comes from screenType,
        // selectedPosition, title, transactionId, ctaText and callback on the view model, not from
        // the emitted value.
        viewModel.paymentSuccess.observe(this) { isSuccess ->
            isSuccess?.let {
                AppLogger.logWarning("isShowAckScreen", "" + javaClass.name)
                val actionListener = object : AcknowledgementActionListener {
                    override fun onAction(action: AcknowledgementFragment.CtaEvent, payload: Any?) {
                        when (action) {
                            // Close and later both dismiss the dialog if it is still visible, then
                            // step back out of this screen.
                            AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                if (acknowledgementDialog.isVisible) acknowledgementDialog.dismiss()
                                activity?.onBackPressed()
                            }
                            AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                if (acknowledgementDialog.isVisible) acknowledgementDialog.dismiss()
                                activity?.onBackPressed()
                            }
                            AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                if (acknowledgementDialog.isVisible) acknowledgementDialog.dismiss()
                                // After a failure screen, continue only dismisses the dialog,
                                // leaving the user on the confirmation screen; for other screen
                                // types it also steps back.
                                if (viewModel.screenType != AcknowledgementFragment.ScreenType.SCREEN_FAILURE) {
                                    activity?.onBackPressed()
                                }
                            }

                            else -> {}
                        }
                    }
                }
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(viewModel.screenType, viewModel.selectedPosition, viewModel.title, viewModel.transactionId, viewModel.ctaText, animationType = viewModel.callback, actionListener = actionListener)
                // Not cancelable, so the dialog closes only through its CTA callbacks.
                acknowledgementDialog.isCancelable = false
                // Shown on the child fragment manager, which ties the dialog to this fragment.
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }
        viewModel.repayLoading.observe(this) { isLoading ->
            isLoading?.let {
                // Only true navigates, to CheckoutPaymentModeFragment with a back stack entry;
                // false is ignored.
                if (it) {
                    activity?.replaceFragment(
                        containerId = R.id.frame_lay_foreground,
                        fragment = CheckoutPaymentModeFragment(),
                        isAdd = false,
                        isAddToBackStack = true
                    )
                }
            }
        }
    }

    /**
     * Fills the confirmation view from selectedOrderTenure, then builds the linked texts; called
     * from onViewCreated once binding exists.
     */
    private fun bindAcknowledgementScreen() {
        binding.cardToolbar.setTitle(getString(R.string.easy_emi))
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        // Either downpayment kind labels the amount as the order amount; a plain loan labels it as
        // the disbursement amount.
        if (viewModel.selectedOrderTenure?.isDownpaymentApplied == true || viewModel.selectedOrderTenure?.isPaidDownPayment == true) {
            binding.interestRateText.text = getString(R.string.order_amount_label)
        } else {
            binding.interestRateText.text = getString(R.string.disbursement_amount)
        }
        binding.tenure = viewModel.selectedOrderTenure
        binding.interestRate = viewModel.interestRate
        binding.repaymentDate = viewModel.schoolName
        binding.loanAmount = "Your loan will be processed by ${viewModel.selectedOrderTenure?.lenderName}"
        binding.btnCompleteTransaction.text = viewModel.selectedOrderTenure?.ctaMessage
        // Pushes the data-binding variables set above onto the views now, before the list and
        // spans are set up.
        binding.executePendingBindings()

        val adapter = LoanAcknowledgementAdapter(requireContext())
        binding.tenureList.adapter = adapter

        val ackScreen = viewModel.selectedOrderTenure?.acknowledgementScreen
        val list = ackScreen?.loanAcknowledgementData
        // Gson serializes a null list as "null", so a missing acknowledgement screen still logs.
        AppLogger.logError("loanAcknowledgementData", " loanAcknowledgementData:${Gson().toJson(list)}")

        // A null list, from no tenure or no acknowledgement screen, leaves the adapter empty.
        adapter.submitList(list)

        setupAgreementText()

        setupSanctionText()

        // The APR line is built only when the tenure has an APR; otherwise loanAmountText keeps
        // its layout text.
        viewModel.selectedOrderTenure?.apr?.let { setupAprText() }
    }

    private fun setupConfirmButton() {
        binding.btnCompleteTransaction.setDebouncedClickListener {
            // Without the checkbox ticked, an error text is shown instead of starting OTP.
            if (binding.layoutTnc.tncCheckBox.isChecked) {
                // Plain loans and both downpayment kinds all go through OTP verification
                if (viewModel.selectedOrderTenure?.isDownpaymentApplied != true && viewModel.selectedOrderTenure?.isPaidDownPayment != true) {
                    startOtpVerification()
                } else if (viewModel.selectedOrderTenure?.isDownpaymentApplied == true) {
                    startOtpVerification()
                } else if (viewModel.selectedOrderTenure?.isPaidDownPayment == true) {
                    startOtpVerification()
                }
            } else {
                binding.layoutTnc.tvErrorTnc.text = getString(R.string.error_confirmation_tnc)
                binding.layoutTnc.tvErrorTnc.show()
            }
        }
        // From the first change on, the button's enabled state follows the checkbox; before any
        // change it keeps its layout state.
        binding.layoutTnc.tncCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.btnCompleteTransaction.isEnabled = isChecked
        }
    }

    /**
     * " Know more" is 10 characters including its leading space, so the span from length - 10
     * covers exactly that suffix. For example, APR "12%" gives a total length of 13 and a span of
     * 3..13.
     */
    private fun setupAprText() {
        val text = SpannableStringBuilder().apply {
            append(viewModel.selectedOrderTenure?.apr)
            append(" Know more")
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The sheet gets the tenure's aprModalData and is owned by this fragment's
                    // child manager.
                    val sheet = InstructionBottomSheet.newInstance(9, data = viewModel.selectedOrderTenure?.aprModalData)
                    sheet.show(childFragmentManager, sheet.tag)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(), R.color.brand_green)
                    ds.isUnderlineText = false
                    ds.typeface = ResourcesCompat.getFont(requireContext(), R.font.gilroy_semi_bold)
                }
            }, length - 10, length, 0)
        }
        // LinkMovementMethod is needed for taps on a ClickableSpan to reach onClick.
        binding.loanAmountText.movementMethod = LinkMovementMethod.getInstance()
        binding.loanAmountText.setText(text, TextView.BufferType.SPANNABLE)
    }

    private fun setupSanctionText() {
        // A null or empty sanctionUrl skips the link and falls through to the same sentence as
        // plain text.
        if (viewModel.selectedOrderTenure?.sanctionUrl != null && viewModel.selectedOrderTenure?.sanctionUrl != "") {
            val text = SpannableStringBuilder().apply {
                append("Your loan has been ")
                append("sanctioned")
                // The span is set before the lender suffix is appended, so length - 10 covers
                // "sanctioned" (10 characters).
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The sanction letter opens in DocumentViewerDialog with a back stack
                        // entry, so back returns here.
                        viewModel.selectedOrderTenure?.sanctionUrl?.let { sanctionUrl ->
                            activity?.replaceFragment(
                                containerId = R.id.frame_lay_foreground,
                                fragment = DocumentViewerDialog.newInstance("Sanction letter", sanctionUrl, "asplSanctionLetter", 2, viewModel.selectedOrderTenure?.sanctionLetterVo?.asplSanctionLetter?.toString()),
                                isAdd = false,
                                isAddToBackStack = true
                            )
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(requireContext(), R.color.brand_green)
                        ds.isUnderlineText = false
                        ds.typeface = ResourcesCompat.getFont(requireContext(), R.font.gilroy_semi_bold)
                    }
                }, length - 10, length, 0)
                // Appended after setSpan, so the lender suffix stays unlinked.
                append(" and will be processed by : ${viewModel.selectedOrderTenure?.lenderName}")
            }
            binding.titleText.movementMethod = LinkMovementMethod.getInstance()
            binding.titleText.setText(text, TextView.BufferType.SPANNABLE)
            return
        }
        binding.titleText.text = "Your loan has been sanctioned and will be processed by : ${viewModel.selectedOrderTenure?.lenderName}"
    }

    private fun setupAgreementText() {
        val text = SpannableStringBuilder().apply {
            append("I accept the ")
            append("loan agreement")
            // length - 14 covers "loan agreement" (14 characters).
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // With no otpAgreeUrl the tap does nothing. With one, selectedOrderTenure is
                    // force-unwrapped and clickAndWrapAgreement is read as a JSON object and
                    // passed as the document payload.
                    viewModel.selectedOrderTenure?.otpAgreeUrl?.let { agreeUrl ->
                        activity?.replaceFragment(
                            containerId = R.id.frame_lay_foreground,
                            fragment = DocumentViewerDialog.newInstance("Agreement", agreeUrl, "clickAndWarpAgreement", 2, viewModel.selectedOrderTenure!!.clickAndWrapAgreement.asJsonObject.toString()),
                            isAdd = false,
                            isAddToBackStack = true
                        )
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(), R.color.brand_green)
                    ds.isUnderlineText = false
                }
            }, length - 14, length, 0)

            append(", ")

            append("CKYC T&C")
            // length - 8 covers "CKYC T&C" (8 characters); this link always opens a fixed address
            // with type 1 and no payload.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    activity?.replaceFragment(
                        containerId = R.id.frame_lay_foreground,
                        fragment = DocumentViewerDialog.newInstance("CKYC T&C", "https://www.lender.example/terms-conditions-ckyc/", type = 1),
                        isAdd = false,
                        isAddToBackStack = true
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(), R.color.brand_green)
                    ds.isUnderlineText = false
                }
            }, length - 8, length, 0)


            // The KFS link appears only when the tenure has a kfsAgreementUrl; length - 3 then
            // covers "KFS".
            viewModel.selectedOrderTenure?.kfsAgreementUrl?.let { kfsUrl ->
                append(" and ")
                append("KFS")
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        activity?.replaceFragment(
                            containerId = R.id.frame_lay_foreground,
                            fragment = DocumentViewerDialog.newInstance("Key fact statement", kfsUrl, "kfsAgreementDetails", 2, viewModel.selectedOrderTenure?.kfsAgreementDetails?.asJsonObject.toString()),
                            isAdd = false,
                            isAddToBackStack = true
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(requireContext(), R.color.brand_green)
                        ds.isUnderlineText = false
                    }
                }, length - 3, length, 0)
            }

            // The income_consent argument adds the low-income terms as plain, unlinked text; a
            // missing argument counts as false.
            if (arguments?.getBoolean("income_consent") == true) {
                append(" & ${getString(R.string.low_income_tnc)}")
            }
        }

        binding.layoutTnc.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.layoutTnc.agreementText.setText(text, TextView.BufferType.SPANNABLE)
    }

    /**
     * Shows the OTP sheet. Once a code is entered, sends one of three loan requests, chosen by the
     * tenure's downpayment flags.
     */
    private fun startOtpVerification() {
        val otpDialog = OtpVerificationSheet.newInstance(
            templateType = "OTP_CHECKOUT_DISB",
            listener = object : OtpVerificationSheet.OtpCallback {
                override fun onOtpEntered(otpCode: String) {
                    AppLogger.logDebug(message = "onVerificationSuccess")
                    // Plain loan, with neither flag true: createLoan is called without the OTP
                    // code, with orderTimestamp as customerToken. The return keeps the downpayment
                    // branches from also running.
                    if (viewModel.selectedOrderTenure?.isDownpaymentApplied != true && viewModel.selectedOrderTenure?.isPaidDownPayment != true) {
                        viewModel.createLoan(
                            CreateLoanRequest(
                                viewModel.minTenure,
                                viewModel.selectedOrderTenure?.loanAmount,
                                viewModel.selectedOrderTenure?.currency,
                                viewModel.selectedOrderTenure?.tenure,
                                Merchant(viewModel.installmentCount),
                                viewModel.orderType,
                                "ESAPP",
                                customerToken = viewModel.orderTimestamp
                            )
                        )
                        return
                    }
                    // An applied downpayment at a Hospitech merchant also uses createLoan, adding
                    // loanTenure, and is skipped when installmentCount is null. Its result takes
                    // the Hospitech branch of the createLoanResult observer.
                    if (viewModel.selectedOrderTenure?.isDownpaymentApplied == true && viewModel.selectedOrderTenure?.isHospitechMerchant == true) {
                        viewModel.installmentCount?.let {
                            viewModel.createLoan(
                                CreateLoanRequest(
                                    viewModel.minTenure,
                                    viewModel.selectedOrderTenure?.loanAmount,
                                    viewModel.selectedOrderTenure?.currency,
                                    viewModel.selectedOrderTenure?.tenure,
                                    Merchant(viewModel.installmentCount),
                                    viewModel.orderType,
                                    "ESAPP",
                                    viewModel.loanTenure,
                                    viewModel.orderTimestamp
                                )
                            )
                        }
                        return
                    }
                    // All other cases use createTransitLoan, the only request given the OTP code,
                    // and only when installmentCount is set. The downpayment comes from
                    // downPaymentDetail when applied and from paidDownpayment otherwise, with 0.0
                    // when missing. For example, applied with 1500 sends 1500.0; paid with no
                    // amount sends 0.0.
                    viewModel.installmentCount?.let { installmentId ->
                        val downpaymentAmount = if (viewModel.selectedOrderTenure?.isDownpaymentApplied == true) viewModel.selectedOrderTenure?.downPaymentDetail?.downPaymentAmountDouble?.toDouble()
                                ?: 0.0 else viewModel.selectedOrderTenure?.paidDownpayment?.paidDownPaymentAmount
                                ?: 0.0
                        // A missing loan amount is sent as 0.0.
                        val loanAmount = viewModel.selectedOrderTenure?.loanAmount ?: 0.0
                        viewModel.createTransitLoan(otpCode, downpaymentAmount, loanAmount, installmentId, TransitLoanProductDetail(viewModel.selectedOrderTenure?.productId, viewModel.selectedOrderTenure?.tenure))
                    }
                }
            },
            loanAmount = viewModel.selectedOrderTenure?.loanAmount,
        )
        // Shown on the activity's fragment manager, so the sheet is not owned by this fragment.
        otpDialog.show(requireActivity().supportFragmentManager, OtpVerificationSheet::class.java.simpleName)
        // The upload is scheduled as soon as the sheet is shown, before any OTP is entered.
        DeviceInfo.scheduleDataLakeUpload(AppContextHolder.getAppContext(), "Checkout_Disbursement")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before the view exists; none of them touches binding.
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored for the setup methods called from onViewCreated.
        binding = CheckoutConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen content is bound before the confirm button's listeners are attached.
        bindAcknowledgementScreen()
        setupConfirmButton()
    }
}
