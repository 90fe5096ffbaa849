/*
 * Shows a credit card's limit usage and its amount due, and lets the user start a bill payment
 * from them. Taps are wired and view model observers are registered before the combined account
 * summary and last statement request starts. The observers copy the results into the fragment's
 * numeric fields. Those fields are read later by the info sheets and by the Pay now path. That
 * path either navigates at once or sets a flag that the beneficiary observer consumes when the
 * details arrive. Error states open a non-cancelable acknowledgement dialog whose buttons either
 * go back or hand off to handleUpstreamError.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.creditcard.otp.BillSummarySheet
import app.creditcard.otp.ConfirmSheetDialog
import app.databinding.CcLimitBinding
import app.di.PrefManager
import listeners.AcknowledgementActionListener
import app.cashback.HiltCardLimitDetailsFragment
import app.util.ResponseCodeRanges
import app.util.ViewUtils
import app.util.daysBetween
import app.util.formatCurrency
import app.util.hide
import app.util.makeInvisible
import app.util.reformatDate
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.setVisibleOrGone
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.credit_card.viewmodels.CcLimitDetailsViewModel
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Fragment responsible for displaying and managing the credit card limit details UI.
 * It coordinates with [CcLimitDetailsViewModel] to:
 *  - Fetch card limit and last statement details,
 *  - Observe loading, error, and success states,
 *  - Handle navigation (e.g., to the beneficiary details screen for payments),
 *  - Show acknowledgement dialogs and bottom sheets for info/errors.
 */
class CardLimitDetailsFragment : HiltCardLimitDetailsFragment() {

    /** View binding for the fragment layout. */
    private lateinit var binding: CcLimitBinding

    /** Acknowledgement dialog shown when the view model reports an error. */
    private lateinit var acknowledgementDialog: AcknowledgementDialog

    /** ViewModel instance scoped to this fragment. */
    private val viewModel: CcLimitDetailsViewModel by viewModels()

    /** Unbilled amount returned by the account summary API. */
    private var unbilledAmount = 0.0

    /** Currently outstanding amount returned by the account summary API. */
    private var currentOutstanding = 0.0

    /** Due date from the last statement, if available. */
    private var dueDate: String? = null

    /** Flag to determine whether to navigate to the payments screen after account details are loaded. */
    private var pendingPaymentNavigation: Boolean = false

    /** Statement balance derived from last statement closing balance. */
    private var statementBalance = 0.0

    /** Total credit limit for the card. */
    private var totalLimit = 0.0

    /** Used credit limit. */
    private var usedLimit = 0.0

    /** Minimum amount due for the last statement. */
    private var minimumAmountDue = 0.0

    /** Available credit limit. */
    private var availableLimit = 0.0

    /** Billed amount (currentOutstanding - unbilledAmount). */
    private var billedAmount = 0.0

    /**
     * Inflates the layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        binding = CcLimitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are set up before the request is started, so loading and result
        // emissions from that request reach a view that is already wired.
        setupClickListeners()
        observeViewModel()
        viewModel.getAccountSummaryAndLastMonthStatement(requestParams())
    }

    private fun setupClickListeners() {
        binding.cardToolbar.setTitle("Limit details")
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            // The toolbar logo acts as the back button.
            activity?.onBackPressed()
        }

        binding.imgClose.setDebouncedClickListener {
            // Saves the key as true, which the cardDetails observer checks so the shared-limit
            // banner is not shown again on later loads.
            PrefManager.putBoolean("ksfsdnv", true)
            ViewUtils.hideView(binding.cardSharedLimit)
        }

        /**
         * Handles navigation to the payment screen.
         * If beneficiary info is not loaded, triggers fetch and navigation after load.
         */
        binding.btnPayNow.setDebouncedClickListener {
            // Payment needs beneficiary details; when none are cached yet, it requests them and
            // sets a flag so the beneficiaryAccountDetails observer navigates once they arrive.
            if (viewModel.beneficiaryAccountDetails.value == null) {
                viewModel.getTransferAccountDetails()
                pendingPaymentNavigation = true
            } else {
                activity?.let {
                    // Passes the details as JSON with statementBalance and minimumAmountDue as the
                    // lastStatement observer last set them; before that observer runs they are
                    // still 0.0.
                    it.replaceFragment(
                        R.id.frame_lay_foreground,
                        BeneficiaryDetailsFragment.newInstance(
                            Gson().toJson(viewModel.beneficiaryAccountDetails.value),
                            statementBalance,
                            minimumAmountDue
                        ),
                        false,
                        true
                    )
                }
            }
        }

        /**
         * Shows bill summary bottom sheet with all computed balances.
         */
        binding.imgOutstandingLimitInfo.setDebouncedClickListener {
            // Values are read when the icon is tapped, so tapping before cardDetails arrives shows
            // zeros. Billed, unbilled and outstanding amounts are passed already formatted.
            BillSummarySheet.newInstance(
                getSharedLimit(),
                formatCurrency(billedAmount),
                formatCurrency(unbilledAmount),
                formatCurrency(currentOutstanding)
            )
                .show(
                    requireActivity().supportFragmentManager,
                    BillSummarySheet::class.java.simpleName
                )
        }

        // Visibility is decided once at setup. A null shared-limit flag counts as false here, so
        // the icon is hidden.
        binding.imgTotalLimitInfo.setVisibleOrGone(getSharedLimit() == true)
        binding.imgTotalLimitInfo.setDebouncedClickListener {
            // The body shows totalLimit as it is when tapped, in the same string used by the
            // shared-limit banner.
            ConfirmSheetDialog(
                title = requireContext().getString(R.string.shared_limit_enabled),
                body = requireContext().getString(
                    R.string.total_limit_existing_axis_card,
                    formatCurrency(totalLimit)
                ),
                positiveText = "Okay, got it!"
            ).show(
                requireActivity().supportFragmentManager,
                ConfirmSheetDialog::class.java.simpleName
            )
        }
    }

    /**
     * Parses the "screenData" intent extra as JSON into CcStatusDetailsResponse on every call and
     * returns its cardDetails shared-limit flag. The result is null when cardDetails is absent, so
     * callers compare it with true.
     */
    private fun getSharedLimit(): Boolean? {
        activity?.intent?.hasExtra("screenData")
        val screenData = activity?.intent?.getStringExtra("screenData").toString()
        return Gson().fromJson(
            screenData,
            CcStatusDetailsResponse::class.java
        ).cardDetails?.isSharedLimit
    }

    private fun observeViewModel() {

        // A null value is ignored. True hides the card but keeps its space (makeInvisible) while
        // the shimmer runs. False reverses this and stops the shimmer before hiding it.
        viewModel.accountSummaryLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                if (it) {
                    binding.cardActiveLimit.makeInvisible()
                    binding.shimmerCurrentActiveLimits.show()
                    binding.shimmerCurrentActiveLimits.startShimmer()
                } else {
                    binding.cardActiveLimit.show()
                    binding.shimmerCurrentActiveLimits.stopShimmer()
                    binding.shimmerCurrentActiveLimits.hide()
                }
            }
        }

        // Same loading pattern as above, applied to the payment details card and its own shimmer.
        viewModel.lastStatementLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                if (it) {
                    binding.cvPaymentDetails.makeInvisible()
                    binding.shimmerFlPaymentDetails.show()
                    binding.shimmerFlPaymentDetails.startShimmer()
                } else {
                    binding.cvPaymentDetails.show()
                    binding.shimmerFlPaymentDetails.stopShimmer()
                    binding.shimmerFlPaymentDetails.hide()
                }
            }
        }

        /**
         * Observes the card limit/summary details and updates the UI progress and totals.
         * Also handles the shared-limit informational card banner.
         */
        viewModel.cardDetails.observe(viewLifecycleOwner) { cardDetails ->
            cardDetails?.let { onboardingStage ->

                totalLimit = onboardingStage.totalAssignedCreditLimit.toDouble()
                // These fields are cached so the info sheets, the Pay now flow and the
                // lastStatement observer can read them later.
                availableLimit = onboardingStage.availableCreditLimit.toDouble()
                unbilledAmount = onboardingStage.unbilledAmount.toDouble()
                currentOutstanding = onboardingStage.currentOutstanding.toDouble()
                // Billed is what is outstanding minus what is not yet billed: an outstanding 12000
                // with 3000 unbilled gives 9000 billed.
                billedAmount = currentOutstanding - unbilledAmount
                // Used limit is derived rather than read: a total of 100000 with 25000 available
                // gives 75000 used.
                usedLimit = totalLimit - availableLimit

                binding.tvAvailableLimit.text = formatCurrency(availableLimit)
                binding.tvTotalLimit.text = formatCurrency(totalLimit)
                binding.tvUsedLimit.text = formatCurrency(usedLimit)

                // The banner stays hidden once the user has closed it
                if (getSharedLimit() == true && !PrefManager.getBoolean("ksfsdnv")) {
                    binding.tvSharedLimitTitle.text =
                        requireContext().getString(R.string.shared_limit_enabled)
                    binding.tvSharedLimitDesc.text = requireContext().getString(
                        R.string.total_limit_existing_axis_card,
                        formatCurrency(totalLimit)
                    )
                    // The banner is only ever shown here; hiding it is left to the close button.
                    binding.cardSharedLimit.show()
                }

                // A zero total limit would divide by zero, so it yields 0 percent instead.
                val usedPercent = if (totalLimit != 0.0) (usedLimit / totalLimit) * 100.0 else 0.0

                // With 75000 used of 100000, this gives 75.0 percent, which rounds to 75.
                val totalSegments = usedPercent.roundToInt()

                // Prevent going beyond 100%
                if (totalSegments > 100) {
                    // A negative available limit pushes usage past 100: a total of 100000 with
                    // minus 5000 available gives 105. The bar is capped at 100, while the text
                    // below still reads 105%.
                    binding.progressLimit.setPercent(100)
                } else {
                    binding.progressLimit.setPercent(totalSegments)
                }

                val percentText = "$totalSegments%"
                binding.tvUsedPercent.text = percentText
            }
        }

        /**
         * Observes the last month statement response.
         * If a valid due date exists (and is in the future, based on client clock) and statement details exist,
         * render "Total amount due" with the due date, else fallback to "Current outstanding".
         */
        viewModel.lastStatement.observe(viewLifecycleOwner) { lastStatement ->
            lastStatement?.let { response ->
                dueDate = response.dueDate

                // fallbackDateInMillis holds whatever daysBetween returns for now and the due
                // date. With no due date it is forced to 0 and paymentPeriod is null, so the
                // fallback branch runs.
                val dueHeader = dueDate
                val fallbackDateInMillis: Int
                val paymentPeriod = if (dueHeader.isNullOrEmpty()) {
                    fallbackDateInMillis = 0
                    null
                } else {
                    // The due date string must match this pattern, with date and time parts
                    // separated by a space.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

                    //Current time
                    val currentMillis = Calendar.getInstance().timeInMillis

                    // Convert due date to milliseconds
                    val dueDateMillis = sdf.parse(dueHeader)?.time ?: 0L
                    // If parse returns null, the due time falls back to 0L, the epoch, before the
                    // gap is computed.
                    fallbackDateInMillis = daysBetween(currentMillis, dueDateMillis)

                    //Due Date
                    reformatDate(dueHeader, "yyyy-MM-dd HH:mm:ss", "d-MMM")
                }

                // Show the Total/Minimum amount due only while it is in the future based on clock; else show current outstanding.
                if (fallbackDateInMillis >= 0 && paymentPeriod != null) {

                    // Missing closing balance or minimum amount fields default to 0.0.
                    val closingBalance = response.closingBalance?.toDouble() ?: 0.0
                    minimumAmountDue = response.minimumAmountDue?.toDouble() ?: 0.0

                    binding.imgAmountDue.makeInvisible()
                    binding.tvAmountDueLabel.text =
                        requireContext().getString(R.string.cc_total_amount_due)
                    binding.groupDateView.show()
                    // paymentPeriod follows the d-MMM pattern, so the part before the hyphen is
                    // the day number and the part after it is the month abbreviation.
                    binding.tvDueDay.text = paymentPeriod.split("-")[0]
                    binding.tvDueMonth.text = paymentPeriod.split("-")[1]
                    // Any minus sign is stripped, so only the size of the closing balance is
                    // shown.
                    binding.tvAmount.text = formatCurrency(closingBalance).replace("-", "")

                    // Saved so both Pay now paths pass the statement's closing balance to the
                    // payment screen.
                    statementBalance = closingBalance
                } else {
                    // With no current statement, the payment screen receives a zero minimum due.
                    minimumAmountDue = 0.0
                    binding.imgAmountDue.show()
                    binding.tvAmountDueLabel.text =
                        requireContext().getString(R.string.cc_current_outstanding)
                    // Invisible rather than gone, so the due date area keeps its space in the
                    // layout.
                    binding.groupDateView.makeInvisible()

                    // This reads currentOutstanding as set by the cardDetails observer; until that
                    // runs it is 0.0 and this branch is taken. Zero or positive shows 0 and
                    // disables Pay now; negative shows its size without the minus sign.
                    if (currentOutstanding >= 0.0) {
                        binding.tvAmount.text = formatCurrency(0.0)
                        binding.btnPayNow.isEnabled = false
                    } else {
                        binding.tvAmount.text =
                            formatCurrency(currentOutstanding).replace("-", "")
                    }
                    // In this branch the raw outstanding, sign included, is what the payment
                    // screen receives.
                    statementBalance = currentOutstanding
                }
            }
        }

        // A null value is ignored. Otherwise the inherited loader is shown or hidden to match the
        // flag.
        viewModel.transferLoading.observe(viewLifecycleOwner) {
            it?.let { loading ->
                if (loading) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }


        // Handle pending navigation to beneficiary details once account details are available.
        viewModel.beneficiaryAccountDetails.observe(viewLifecycleOwner) { response ->
            response?.let {
                // Only acts when a Pay now tap asked for navigation, so other emissions of these
                // details do not open the payment screen.
                if (pendingPaymentNavigation) {
                    activity?.let { hostActivity ->
                        hostActivity.replaceFragment(
                            R.id.frame_lay_foreground,
                            BeneficiaryDetailsFragment.newInstance(
                                Gson().toJson(response),
                                statementBalance,
                                minimumAmountDue
                            ),
                            false,
                            true
                        )
                    }
                    // Cleared after navigating so a later emission does not open the payment
                    // screen a second time.
                    pendingPaymentNavigation = false
                }
            }
        }

        viewModel.errorVisible.observe(viewLifecycleOwner) { isVisible ->
            isVisible?.let {
                if (it) {
                    // The dialog is built from the view model's status fields as they stand when
                    // errorVisible turns true.
                    acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                        viewModel.screenState,
                        viewModel.statusCode,
                        viewModel.statusTitle,
                        viewModel.statusSubtitle,
                        viewModel.ctaText,
                        viewModel.pendingRequestId,
                        viewModel.errorType,
                        true,
                        object : AcknowledgementActionListener {
                            override fun onAction(
                                eventType: AcknowledgementDialog.CtaEvent,
                                extras: Any?
                            ) {
                                // Cleared before handling so the null check above skips the
                                // redelivered value and the dialog is not reopened when the view
                                // is recreated.
                                viewModel.errorVisible.value = null
                                when (eventType) {
                                    AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK -> {
                                        // Status 200 and codes outside the upstream range end the
                                        // same way, closing the dialog and leaving the screen.
                                        if (viewModel.statusCode == 200) {
                                            dismissDialog(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        } else if (viewModel.statusCode in ResponseCodeRanges.getUpstreamErrorRange()) {
                                            handleUpstreamError()
                                        } else {
                                            dismissDialog(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }
                                    }

                                    // The Later button follows the same rule: upstream codes are
                                    // handed off, and anything else closes the dialog and goes
                                    // back.
                                    AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK -> {
                                        if (viewModel.statusCode in ResponseCodeRanges.getUpstreamErrorRange()) {
                                            handleUpstreamError()
                                        } else {
                                            dismissDialog(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }

                                    }

                                    // Closing the dialog is treated like Later, so upstream codes
                                    // are handed off and others close and go back.
                                    AcknowledgementDialog.CtaEvent.CLOSE_CLICK -> {

                                        if (viewModel.statusCode in ResponseCodeRanges.getUpstreamErrorRange()) {
                                            handleUpstreamError()
                                        } else {
                                            dismissDialog(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }
                                    }

                                    else -> {}
                                }
                            }
                        }
                    )
                    // Back presses and outside taps cannot dismiss the dialog, so it closes only
                    // through the button paths above.
                    acknowledgementDialog.isCancelable = false
                    acknowledgementDialog.show(
                        childFragmentManager,
                        "acknowledgement__Dialog_Fragment"
                    )
                }
            }
        }
    }
}
