/*
 * Runs the checkout screen: it loads order details for the merchant id held in the shared view
 * model, shows the order amount and a selectable list of tenures, and routes the
 * complete-transaction button to the next screen. observeViewModel runs once in onCreate, starts
 * the fetch and registers observers. The order-details observer copies response fields into the
 * view model, then builds the tenure list, which writes the chosen tenure back to the view model.
 * The button handler picks a branch from the selected tenure's modal data, a consent result flag
 * and the consent letter status, and most branches end in proceedToNextStep. onViewCreated
 * reapplies the cached LiveData values so a recreated view shows the current state.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ack.AcknowledgementFragment
import app.adapters.OrderTenureAdapter
import listeners.AcknowledgementActionListener
import app.context.AppContextHolder
import app.databinding.CheckoutDetailsBinding
import app.galneza.InfoBottomSheet
import app.listeners.ItemPositionListener
import app.ui.hilt.HiltCheckoutFragment
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.ViewUtils
import app.util.clearBackStack
import app.util.replaceFragment
import app.util.setDebouncedClickListener as setDebouncedClick
import com.obdetra.android.R
import com.obdetra.android.models.responses.GetOrderDetailsBody
import com.obdetra.android.models.responses.OrderTenureData
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.viewmodels.CheckoutViewModel
import app.di.PrefManager

class CheckoutFragment : HiltCheckoutFragment() {
    private lateinit var binding: CheckoutDetailsBinding
    private var tenureAdapter: OrderTenureAdapter? = null
    /**
     * Scoped to the activity, so the tenure list, selection and order fields are shared with other
     * fragments and outlive this fragment's replacement.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()
    /**
     * Keeps the latest acknowledgement dialog so its own action callbacks can dismiss it.
     */
    private var acknowledgementDialog: AcknowledgementFragment? = null
    /**
     * Set only from the "status" fragment result. When no tenure modal applies, a true value makes
     * the button skip every consent letter check.
     */
    private var consentSuccess: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers use the fragment's lifecycle and are added here, before onCreateView. LiveData
        // delivers only once the owner is at least STARTED, by which time binding has been
        // assigned. The fetch also starts here, so it runs once per fragment instance, not once
        // per view.
        observeViewModel()

        // Stores the reported consent outcome and then simulates a button tap, so the click
        // handler runs again with the new flag. For example, a true result with no tenure modal
        // data goes straight to proceedToNextStep.
        setFragmentResultListener("status") { _, bundle ->

            // Get the status value from the bundle
            AppLogger.logDebug("CONSENT", bundle.getBoolean("consentStatusSuccess").toString())
            consentSuccess = bundle.getBoolean("consentStatusSuccess")
            binding.btnCompleteTransaction.performClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = CheckoutDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupOptionalViews()
        // Must run after setupViews. When the view is rebuilt while the fragment lives on, the
        // observers see no new LiveData version and do not re-deliver, so this fills the new
        // binding from the current values.
        restoreViewState()
    }

    private fun setupViews() {
        binding.cardToolbar.setTitle("EasyEMI")
        binding.cardToolbar.ivToolbarLogo.setDebouncedClick { activity?.onBackPressed() }
        // Branches are checked in order. First comes modal data on the selected tenure, then a
        // successful consent result, then a consent letter status of UNDER_REVIEW or PENDING, then
        // REJECTED with a tenure selected; anything else proceeds. Example: no modal, flag false
        // and status "PENDING" shows the consent sheet, while a null status falls through to
        // proceedToNextStep.
        binding.btnCompleteTransaction.setDebouncedClick {
            if (viewModel.getSelectedTenure()?.loanModalData != null) {
                InfoBottomSheet.newInstance(
                    headerMessage = viewModel.getSelectedTenure()?.loanModalData?.headerMessage,
                    description = viewModel.getSelectedTenure()?.loanModalData?.description,
                    bulletPoints = viewModel.getSelectedTenure()?.loanModalData?.bulletPoints,
                    ctaMessage = viewModel.getSelectedTenure()?.loanModalData?.ctaMessage,
                    isOptional = viewModel.getSelectedTenure()?.loanModalData?.isOptional == true,
                    optionalCtaMessage = viewModel.getSelectedTenure()?.loanModalData?.optionalCtaMessage,
                    listener = object : InfoBottomSheet.ActionListener {
                        override fun onSkip() {
                            proceedToNextStep()
                        }

                        override fun onComplete() {
                            // Only RE_KYC, NACH_SETUP_NEEDED and TRANSFER_AMOUNT lead to another
                            // screen. DPD_CUSTOMER and any other type, including null, only write
                            // a debug log.
                            when (viewModel.getSelectedTenure()?.loanModalData?.type) {
                                "RE_KYC" -> {
                                    DataLakeLogger.logEvent(
                                        AppContextHolder.getContext(),
                                        "VKYC_CLICKED_FROM_CHECKOUT_DRAWER"
                                    )
                                    // This preference flag is written before the journey activity
                                    // is launched, so it is already set when that activity starts.
                                    PrefManager.putBoolean("isdgt", true)
                                    val bundle = Bundle()
                                    bundle.putString("JOURNEY_TYPE", "RE_KYC")
                                    bundle.putString("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")
                                    val intent =
                                        Intent(requireActivity(), JourneyActivity::class.java)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                    // Finishing the host activity removes the checkout flow from
                                    // the task, so back does not return here.
                                    requireActivity().finish()
                                }

                                "NACH_SETUP_NEEDED" -> {
                                    activity?.let { clearBackStack(it) }
                                    activity?.replaceFragment(
                                        R.id.frame_lay_foreground,
                                        AutoDebitFragment.newInstance(
                                            "AUTO_DEBIT",
                                            false
                                        ),
                                        false, false, false
                                    )
                                }

                                "TRANSFER_AMOUNT" -> {
                                    proceedToNextStep()
                                }

                                "DPD_CUSTOMER" -> {
                                    AppLogger.logDebug(message = "DPD FLOW")
                                }

                                else -> {
                                    AppLogger.logDebug(
                                        message = viewModel.getSelectedTenure()?.loanModalData?.type + " FLOW"
                                    )
                                }
                            }
                        }

                    }
                ).show(
                    requireActivity().supportFragmentManager,
                    InfoBottomSheet::class.java.simpleName
                )
            } else if (consentSuccess) {
                proceedToNextStep()
            } else if ((viewModel.getConsentLetterDetails()?.status == "UNDER_REVIEW" || viewModel.getConsentLetterDetails()?.status == "PENDING")) {
                InfoBottomSheet.newInstance(
                    headerMessage = viewModel.getConsentLetterDetails()?.clInfoModel?.headerMessage,
                    description = viewModel.getConsentLetterDetails()?.clInfoModel?.description,
                    bulletPoints = viewModel.getConsentLetterDetails()?.clInfoModel?.bulletPoints,
                    ctaMessage = viewModel.getConsentLetterDetails()?.clInfoModel?.ctaMessage,
                    isOptional = viewModel.getConsentLetterDetails()?.clInfoModel?.isOptional == true,
                    optionalCtaMessage = viewModel.getConsentLetterDetails()?.clInfoModel?.optionalCtaMessage,
                    listener = object : InfoBottomSheet.ActionListener {
                        override fun onSkip() {
                            proceedToNextStep()
                        }

                        override fun onComplete() {
                            // Only a PENDING letter navigates from this sheet. For UNDER_REVIEW,
                            // onComplete does nothing in this handler.
                            if (viewModel.getConsentLetterDetails()?.status == "PENDING") {
                                activity?.replaceFragment(
                                    R.id.frame_lay_foreground,
                                    AutoDebitFragment.newInstance(
                                        "CHECKOUT_CONSENT_LETTER",
                                        false,
                                        viewModel.getOrderReference(),
                                        viewModel.getMerchantId(),
                                        viewModel.getLoanId(),
                                        viewModel.getConsentLetterDetails()?.status,
                                        null
                                    ),
                                    true,
                                    true,
                                    false
                                )
                            }
                        }
                    }
                ).show(
                    requireActivity().supportFragmentManager,
                    InfoBottomSheet::class.java.simpleName
                )
            } else if (viewModel.getSelectedTenure() != null && viewModel.getConsentLetterDetails()?.status == "REJECTED") {
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    PendingDocumentsFragment.newInstance(
                        "CHECKOUT_CONSENT_LETTER",
                        false,
                        viewModel.getOrderReference(),
                        viewModel.getMerchantId(),
                        viewModel.getLoanId(),
                        viewModel.getConsentLetterDetails()?.status,
                        viewModel.getClRejectionModal()
                    ),
                    true,
                    true,
                    false
                )
            } else {
                proceedToNextStep()
            }
        }
    }

    private fun proceedToNextStep() {
        // Navigation is gated on the button being enabled. setupTenureList enables it once a
        // non-empty tenure list arrives.
        if (binding.btnCompleteTransaction.isEnabled) {
            activity?.replaceFragment(
                R.id.frame_lay_foreground,
                CheckoutAcknowledgementFragment(),
                true,
                true,
                false
            )
        }
    }


    private fun observeViewModel() {
        // Null loading values are ignored, so the views keep their last shown state.
        viewModel.getLoadingState().observe(this) { isLoading ->
            isLoading?.let {
                applyLoadingState(it)
            }
        }
        // Each non-null emission builds and shows a new dialog, and the field then points at the
        // newest one.
        viewModel.getShowAckScreen().observe(this) {
            it?.let {
                AppLogger.logWarning("isShowAckScreen", "" + javaClass.name)
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    viewModel.getAckTitle(),
                    viewModel.getAckMessage(),
                    viewModel.getAckImageUrl(),
                    viewModel.getAckCtaText(),
                    viewModel.getAckMerchantLogo(),
                    viewModel.getAckMerchantName(),
                    object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {

                            // All four CTA events do the same thing: dismiss the dialog if it is
                            // showing, then trigger back navigation on the activity. Any other
                            // event is ignored.
                            when (action) {
                                AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                    if (acknowledgementDialog != null && acknowledgementDialog!!.isVisible) {
                                        acknowledgementDialog?.dismiss()
                                    }
                                    activity?.onBackPressed()
                                }

                                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                    if (acknowledgementDialog != null && acknowledgementDialog!!.isVisible) {
                                        acknowledgementDialog?.dismiss()
                                    }
                                    activity?.onBackPressed()
                                }

                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    if (acknowledgementDialog != null && acknowledgementDialog!!.isVisible) {
                                        acknowledgementDialog?.dismiss()
                                    }
                                    activity?.onBackPressed()
                                }

                                AcknowledgementFragment.CtaEvent.INSTRUCTION_CTA_CLICK -> {
                                    if (acknowledgementDialog != null && acknowledgementDialog!!.isVisible) {
                                        acknowledgementDialog?.dismiss()
                                    }
                                    activity?.onBackPressed()
                                }

                                else -> {

                                }
                            }
                        }
                    }
                )
                // With cancelling disabled, the user can close the dialog only through its CTA
                // events.
                acknowledgementDialog?.isCancelable = false
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment.
                acknowledgementDialog!!.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }

        // With a null merchant id, nothing is fetched and no order-details observer is registered.
        // The screen is then filled only by restoreViewState, from whatever value the view model
        // already holds.
        viewModel.getMerchantId()?.let {
            val merchantId = it.toInt()


            // The activity-scoped list is cleared before the new fetch, so tenures from an earlier
            // order are not mixed with the new ones.
            viewModel.getTenureList()?.clear()
            viewModel.fetchOrderDetails(merchantId)

            viewModel.getOrderDetails()
                .observe(this) { it: GetOrderDetailsBody? ->
                    it?.let {
                        // Every field is copied into the view model before setupTenureList,
                        // because that method reads the list back from the view model and not from
                        // the response. A null merchant or display name is stored as the text
                        // "null", as Kotlin's toString does for null.
                        viewModel.setTenureList(it.tenureData?.toMutableList())
                        viewModel.setConsentLetterDetails(it.consentLetterDetails)
                        viewModel.setClRejectionModal(it.consentLetterDetails?.clRejectionModal)
                        viewModel.setOrderAmount(it.orderAmount)
                        binding.tvOrderAmount.text = it.orderAmount
                        viewModel.setMerchantName(it.merchantName.toString())
                        viewModel.setDisplayName(it.displayName.toString())
                        viewModel.setCustomerToken(it.customerToken)
                        viewModel.setOrderMerchantId(it.merchantId)
                        viewModel.setOrderId(it.orderId.toString())
                        setupTenureList()
                    }
                }
        }
    }


    /**
     * Rebuilds the selection and the adapter from the view model's list. It is called both from
     * the observer and from restoreViewState.
     */
    private fun setupTenureList() {
        val tenureList = viewModel.getTenureList()

        tenureList?.takeIf { it.isNotEmpty() }?.let { list ->
            val current = list.firstOrNull { it != null && it === viewModel.getSelectedTenure() } ?: list[0]
            current?.isSelected = true
            ViewUtils.enableView(binding.btnCompleteTransaction)
            binding.btnCompleteTransaction.text = current?.ctaMessage
            viewModel.setSelectedTenure(current)
            // Derived amounts are read back from the selected tenure after it is stored, so they
            // always match the current selection. A null repayment amount becomes the text "null".
            viewModel.setDownPaymentAmount(viewModel.getSelectedTenure()?.downPaymentDetail?.downPaymentAmountDouble)
            viewModel.setLoanAmount(viewModel.getSelectedTenure()?.loanAmount)
            viewModel.setRepaymentAmount(viewModel.getSelectedTenure()?.repaymentAmount.toString())
            viewModel.setMerchantPackageId(viewModel.getSelectedTenure()?.merchantPackageId)
            // A single tenure and several tenures get different title and subtitle strings.
            if (list.size == 1) {
                binding.tvTenureTitle.text = getString(R.string.choose_tenure)
                binding.tvTenureSubtitle.text = getString(R.string.choose_single_tenure)

            } else {
                binding.tvTenureTitle.text = getString(R.string.choose_tenure_emoji)
                binding.tvTenureSubtitle.text = getString(R.string.choose_highest_tenure)
            }
        }

        // A new adapter is created on each call. Its click handler updates the isSelected flags
        // and the button text on the shared list items directly, then redraws, so the list and the
        // view model stay in step.
        tenureAdapter = OrderTenureAdapter(object : ItemPositionListener {
            override fun onItemClick(position: Int, data: Any?) {
                viewModel.getTenureList()?.forEachIndexed { index, item ->
                    if (index == position) {
                        item?.isSelected = true
                        binding.btnCompleteTransaction.text = item?.ctaMessage
                    } else {
                        item?.isSelected = false
                    }
                }
                tenureAdapter?.notifyDataSetChanged()
                // data must be a non-null OrderTenureData, or this cast throws.
                viewModel.setSelectedTenure(data as OrderTenureData)
                viewModel.setDownPaymentAmount(viewModel.getSelectedTenure()?.downPaymentDetail?.downPaymentAmountDouble)
                viewModel.setLoanAmount(viewModel.getSelectedTenure()?.loanAmount)
                viewModel.setRepaymentAmount(viewModel.getSelectedTenure()?.repaymentAmount.toString())
                viewModel.setMerchantPackageId(viewModel.getSelectedTenure()?.merchantPackageId)
            }

            override fun onItemViewClick(view: View, data: Any?) {

            }

        })

        binding.rvTenure.isNestedScrollingEnabled = false
        binding.rvTenure.setHasFixedSize(true)
        binding.rvTenure.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // With no item animator, the full redraws after a selection change do not play change
        // animations.
        binding.rvTenure.itemAnimator = null
        binding.rvTenure.adapter = tenureAdapter
        // The list is passed again and a full redraw is forced, so items whose isSelected flags
        // were changed in place are rebound.
        tenureAdapter?.submitList(viewModel.getTenureList())
        tenureAdapter?.notifyDataSetChanged()
    }

    /**
     * Loading hides the content, divider and button and shows the shimmer; otherwise it does the
     * reverse.
     */
    private fun applyLoadingState(isLoading: Boolean) {
        if (isLoading) {
            ViewUtils.hideView(binding.viewDivider)
            ViewUtils.hideView(binding.btnCompleteTransaction)
            ViewUtils.hideView(binding.scrollView)
            ViewUtils.showView(binding.shimmerLayout)
        } else {
            ViewUtils.hideView(binding.shimmerLayout)
            ViewUtils.showView(binding.viewDivider)
            ViewUtils.showView(binding.btnCompleteTransaction)
            ViewUtils.showView(binding.scrollView)
        }
    }

    private fun restoreViewState() {
        // Reads the current values directly instead of waiting for observers, which do not
        // re-deliver an unchanged value.
        viewModel.getLoadingState().value?.let { applyLoadingState(it) }
        viewModel.getOrderDetails().value?.let {
            binding.tvOrderAmount.text = it.orderAmount
            setupTenureList()
        }
    }

    private fun setupOptionalViews() {
    }
}
