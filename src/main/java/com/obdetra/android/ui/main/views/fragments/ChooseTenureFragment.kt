/*
 * Shows the tenure options for a loan amount passed in the fragment arguments, lets the user apply
 * or remove a promo code, and moves on to loan confirmation or to another journey. onViewCreated
 * asks ChooseTenureViewModel for tenure and promo data, and LiveData observers registered in
 * onCreate then drive the shimmer, the promo sheet, the tenure list and the error dialog. Picking
 * a tenure updates selectedTenure and the main button. That button either opens
 * LoanConfirmationFragment directly or first shows an info sheet whose type decides the next
 * screen. Promo codes come back from PromoCodeDialog as a fragment result and trigger a reload
 * with the new code.
 */
package com.obdetra.android.ui.main.views.fragments

import app.ack.AcknowledgementFragment
import app.ack.AcknowledgementFragment.CtaEvent
import app.adapters.TenureAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.context.AppContextHolder
import com.obdetra.android.fragment.BaseFragment
import listeners.AcknowledgementActionListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.TenureData
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.viewmodels.ChooseTenureViewModel
import com.google.gson.Gson
import app.databinding.InstantCashTransferAmountBinding
import app.galneza.ComputationalModalSheet
import app.galneza.InfoBottomSheet
import app.galneza.PromoCodeDialog
import app.listeners.ItemPositionListener
import app.di.PrefManager
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.ResponseCodeRanges.clientErrorRange
import app.util.enableView
import app.util.formatCurrency
import app.util.hide
import app.util.hideFragmentKeyboard
import app.util.ResponseCodeRanges.infoRange
import app.util.replaceFragment
import app.util.ResponseCodeRanges.serverErrorRange
import app.util.setDebouncedClickListener
import app.util.show

class ChooseTenureFragment : HiltChooseTenureFragment() {

    private val viewModel: ChooseTenureViewModel by viewModels()
    private lateinit var binding: InstantCashTransferAmountBinding
    /**
     * Rebuilt on every successful load, so it always wraps the current viewModel.listTenureData.
     */
    private var tenureAdapter: TenureAdapter? = null
    /**
     * Kept so the observers can route loading, error and dismiss calls to the sheet while it is
     * visible.
     */
    private var promoCodeSheet: PromoCodeDialog? = null
    /**
     * Last code returned by the promo sheet. It is cleared when the user removes the promo, and it
     * is reused when an error dialog asks for a reload.
     */
    private var promoCode: String? = null
    /**
     * Set to the first tenure when a load succeeds with a non-empty list, and then by each adapter
     * selection. The button and payment code read it without a check.
     */
    private lateinit var selectedTenure: TenureData
    /**
     * Reassigned for every error, so the listener below always acts on the newest dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    private fun getAppliedPromoCode(): String? {
        // Example: with promoCode "X" and a tenure whose isOfferApplied is false, null goes to
        // confirmation, so the code is sent only with tenures that carry the offer.
        return if (selectedTenure.isOfferApplied) promoCode else null
    }

    private fun setupToolbar() {
        binding.cardToolbar.title = getString(R.string.instant_cash)
    }

    private fun setupClickListeners() {
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        binding.txtApplyPromoCode.setDebouncedClickListener {
            // Acts as a toggle. When the last response reports the promo as applied, a click
            // removes it by fetching again without a code. Otherwise the click opens the entry
            // sheet.
            if (viewModel.getTenureDataResponse().isPromoCodeApplied == true) {
                arguments?.getDouble(KEY_LOAN_AMOUNT)?.let { amount ->
                    viewModel.fetchTenureData(amount)
                }
                binding.txtApplyPromoCode.setText(R.string.apply_promo_code_line)
                promoCode = null
            } else {
                AppLogger.logDebug(message = "Selected promo code $promoCode")
                // The sheet gets the current code and the promo data fetched in onViewCreated. Its
                // result comes back through the "coupon_code" listener set in onCreate.
                promoCodeSheet =
                    PromoCodeDialog.newInstance(promoCode, viewModel.getPromoCodeData())
                promoCodeSheet?.show(
                    requireActivity().supportFragmentManager,
                    PromoCodeDialog::class.java.getSimpleName()
                )
            }
        }

        binding.btnChooseTenure.setDebouncedClickListener {
            AppLogger.logDebug(message = "third party product ${selectedTenure.tpLeadId}")
            // A tenure without loanModalData goes straight to payment. One with it shows an info
            // sheet first.
            selectedTenure.loanModalData?.let {
                InfoBottomSheet.newInstance(
                    headerMessage = it.headerMessage,
                    description = it.description,
                    bulletPoints = it.bulletPoints,
                    ctaMessage = it.ctaMessage,
                    isOptional = it.isOptional,
                    optionalCtaMessage = it.optionalCtaMessage,
                    listener = object : InfoBottomSheet.ActionListener {
                        override fun onSkip() {
                            openPaymentScreen()
                        }

                        override fun onComplete() {
                            // Only TRANSFER_AMOUNT continues to payment. RE_KYC and
                            // NACH_SETUP_NEEDED leave this flow for JourneyActivity, and the
                            // remaining types just log, which leaves the user on this screen.
                            when (selectedTenure.loanModalData?.type) {
                                "TRANSFER_AMOUNT" -> {
                                    openPaymentScreen()
                                }

                                "RE_KYC" -> {
                                    DataLakeLogger.logEvent(
                                        AppContextHolder.getContext(),
                                        "VKYC_CLICKED_FROM_DISBURSEMENT_DRAWER"
                                    )
                                    // Set only on the RE_KYC path, before the host activity is
                                    // replaced.
                                    PrefManager.putBoolean("isdgt", true)
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "JOURNEY_TYPE",
                                        "RE_KYC"
                                    )
                                    bundle.putString(
                                        "WELCOME_SCREEN",
                                        "COMPLETE_YOUR_KYC"
                                    )
                                    val intent =
                                        Intent(requireActivity(), JourneyActivity::class.java)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                    // Finishing the host means back does not return to this screen
                                    // from the new journey.
                                    requireActivity().finish()
                                }

                                "NACH_SETUP_NEEDED" -> {

                                    val bundle = Bundle()
                                    bundle.putString(
                                        "JOURNEY_TYPE",
                                        "SETUP_AUTO_DEBIT"
                                    )
                                    bundle.putString(
                                        "WELCOME_SCREEN",
                                        "PROVIDE_ADDITIONAL_DOCUMENTS"
                                    )
                                    val intent =
                                        Intent(requireActivity(), JourneyActivity::class.java)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                    requireActivity().finish()
                                }

                                "DPD_CUSTOMER" -> {
                                    AppLogger.logDebug(message = "DPD FLOW")
                                }

                                else -> {
                                    AppLogger.logDebug(
                                        message = "${selectedTenure.loanModalData?.type} FLOW"
                                    )
                                }
                            }

                        }

                    },

                    ).show(
                    requireActivity().supportFragmentManager,
                    InfoBottomSheet::class.java.getSimpleName()
                )
            } ?: run {
                openPaymentScreen()
            }
        }

        binding.imgEditAmount.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        binding.ivInfo.setDebouncedClickListener {
            // Does nothing when the response has no topUpLoanDetails. The observer hides the icon
            // in that case anyway.
            viewModel.getTenureDataResponse().topUpLoanDetails?.let {
                ComputationalModalSheet.create(it).show(
                    requireActivity().supportFragmentManager,
                    PromoCodeDialog::class.java.getSimpleName()
                )
            }
        }
    }

    private fun openPaymentScreen() {
        // Amount, bank details and consent flag come from the latest response, while tenure and
        // promo come from the user's current choice.
        val tenureData = viewModel.getTenureDataResponse()
        val loanAmount = tenureData.loanAmount
        val appliedPromoCode = getAppliedPromoCode()
        val bankName = tenureData.bankName
        val bankAccountNo = tenureData.bankAccountNo
        val isShowIncomeConsent = tenureData.isShowIncomeConsent
        // The tenure is passed both as JSON in the arguments and as an object through
        // setSelectedTenure.
        val selectedTenureJson = Gson().toJson(selectedTenure)

        val loanConfirmationFragment = LoanConfirmationFragment.newInstance(
            loanAmount,
            appliedPromoCode,
            bankName,
            bankAccountNo,
            isShowIncomeConsent,
            selectedTenureJson
        )

        loanConfirmationFragment.setSelectedTenure(selectedTenure)

        // Added to the back stack so back from confirmation returns to this tenure list.
        activity?.let {
            it.replaceFragment(
                containerId = R.id.frame_lay_foreground,
                fragment = loanConfirmationFragment,
                addToBackStack = true
            )
        }
    }

    private fun setupObservers() {
        observeAcknowledgement()
        // Registered with the fragment itself as owner, once per instance in onCreate. LiveData
        // delivers only once the fragment is started, which is after onCreateView has set binding.
        viewModel.loadingState.observe(this) { isLoading ->
            val isPromoSheetLoading = promoCodeSheet?.isVisible == true

            // While the promo sheet is open, loading shows in the sheet and the list stays as it
            // is. Otherwise a shimmer replaces the content and the action views are hidden.
            if (isLoading) {
                if (isPromoSheetLoading) {
                    promoCodeSheet?.setLoading(true)
                } else {
                    binding.shimmerViewContainer.shimmerLayout.show()
                    binding.shimmerViewContainer.shimmerLayout.startShimmer()
                    binding.scrollView.hide()
                    binding.txtApplyPromoCode.hide()
                    binding.btnChooseTenure.hide()
                }
            } else {
                if (isPromoSheetLoading) {
                    promoCodeSheet?.setLoading(false)
                } else {
                    // The tenure button is not shown again here. Only a successful data load shows
                    // it.
                    binding.shimmerViewContainer.shimmerLayout.hide()
                    binding.scrollView.show()
                    binding.shimmerViewContainer.shimmerLayout.stopShimmer()
                    binding.txtApplyPromoCode.show()
                }
            }
        }

        viewModel.dataLoadedState.observe(this) { isSuccesAPI ->
            if (isSuccesAPI) {
                // Only an explicit false reports a rejected code. True or null dismisses the sheet
                // and turns the link into a remove action.
                if (viewModel.getTenureDataResponse().isPromoCodeApplied == false) {
                    val isPromoSheetVisible = promoCodeSheet?.isVisible == true
                    if (isPromoSheetVisible) {
                        promoCodeSheet?.showError(viewModel.getTenureDataResponse().promoCodeErrorMessage)
                    }
                } else {
                    promoCodeSheet?.dismiss()
                    binding.txtApplyPromoCode.setText(getString(R.string.cta_remove_promo_code))
                }

                binding.titleText.setText(
                    viewModel.getTenureDataResponse().loanDetails?.amount ?: formatCurrency(0.0)
                )
                binding.footerText.setText(viewModel.getTenureDataResponse().loanDetails?.header)
                tenureAdapter = TenureAdapter(object : ItemPositionListener {
                    override fun onItemViewClicked(view: View, item: Any?) {

                    }

                    // Example: with three tenures and position 2, indexes 0 and 1 get isSelected
                    // false, and index 2 gets true and becomes selectedTenure. The whole list is
                    // then redrawn.
                    override fun onTenureSelected(positon: Int, item: Any?) {
                        var index = 0
                        for (tenure in viewModel.listTenureData) {
                            if (positon == index) selectedTenure = tenure
                            tenure.isSelected = (positon == index)
                            index++
                        }
                        tenureAdapter?.notifyDataSetChanged()
                        updateTenureCta()
                    }
                })
                binding.recyclerView.setNestedScrollingEnabled(false)
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.setAdapter(tenureAdapter)
                // After submitList the first tenure is taken as selected, but its isSelected flag
                // is not changed here.
                tenureAdapter?.submitList(viewModel.listTenureData)
                if (viewModel.listTenureData.isNotEmpty()) {
                    selectedTenure = viewModel.listTenureData[0]
                    enableView(binding.btnChooseTenure)
                    binding.btnChooseTenure.setText(selectedTenure.ctaMessage)
                    // The caption and body wording depend on whether there is one tenure or
                    // several.
                    if (viewModel.listTenureData.size == 1) {
                        binding.captionText.setText(getString(R.string.choose_tenure))
                        binding.bodyText.setText(getString(R.string.choose_single_tenure))
                    } else {
                        binding.captionText.setText(getString(R.string.choose_tenure_emoji))
                        binding.bodyText.setText(getString(R.string.choose_highest_tenure))
                    }
                }
                binding.btnChooseTenure.show()
                binding.txtApplyPromoCode.show()
                binding.viewDivider.show()

                // The info icon is shown only when top-up details exist, which matches the guard
                // in its click handler.
                if (viewModel.getTenureDataResponse().topUpLoanDetails != null) {
                    binding.ivInfo.show()
                } else {
                    binding.ivInfo.hide()
                }
            }
        }
    }

    private fun observeAcknowledgement() {
        viewModel.errorState.observe(this) { error ->
            error?.let {
                val screenType = viewModel.getScreenType()
                val statusCode = viewModel.getStatusCode()
                val statusMessage = viewModel.statusMsg
                val statusDescription = viewModel.statusDes
                val ctaText = viewModel.getCtaText()

                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    screenType = screenType,
                    statusCode = statusCode,
                    title = statusMessage,
                    description = statusDescription,
                    ctaText = ctaText,
                    actionListener = object : AcknowledgementActionListener {
                        override fun onAction(
                            event: CtaEvent,
                            data: Any?
                        ) {
                            when (event) {
                                CtaEvent.CLOSE_CLICK -> {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    activity?.onBackPressed()
                                }

                                CtaEvent.CTA_CONTINUE_CLICK -> {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    // The status code is read again at click time. Info codes go
                                    // back, client and server errors leave for the dashboard, and
                                    // any other code reloads with the current promo code.
                                    when (viewModel.getStatusCode()) {
                                        in infoRange ->
                                            activity?.onBackPressed()

                                        in serverErrorRange,
                                        in clientErrorRange ->
                                            navigateToDashboard()

                                        else -> arguments?.getDouble(KEY_LOAN_AMOUNT)?.let { amount ->
                                            viewModel.reloadTenureData(amount, promoCode)
                                        }
                                    }
                                }

                                CtaEvent.CTA_LATER_CLICK -> {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }

                                    navigateToDashboard()
                                }

                                else -> Unit
                            }
                        }
                    }
                )
                // The dialog cannot be dismissed by back or outside taps, so only its CTAs close
                // it.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }
    }

    private fun navigateToDashboard() {
        // The host is finished so that back from the dashboard does not return to this flow.
        requireActivity().startActivity(Intent(requireActivity(), DashboardActivity::class.java))
        requireActivity().finish()
    }

    private fun updateTenureCta() {
        // Called after each selection so the button label follows the chosen tenure's ctaMessage.
        enableView(binding.btnChooseTenure)
        binding.btnChooseTenure.setText(selectedTenure.ctaMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receives the code chosen in PromoCodeDialog. A new code is stored and the data is
        // reloaded with it. Sending the same code again only closes the sheet, and a null code is
        // ignored.
        setFragmentResultListener("coupon_code") { _, result ->
            val promoCode = result.getString("promo_code")
            promoCode?.let {
                if (this.promoCode != it) {
                    this.promoCode = it
                    arguments?.getDouble(KEY_LOAN_AMOUNT)?.let { amount ->
                        viewModel.reloadTenureData(amount, this.promoCode)
                    }
                } else {
                    promoCodeSheet?.dismiss()
                }
            }
        }
        // Observers are set up before any view exists. The fetches that feed them start only in
        // onViewCreated.
        setupObservers()
        hideFragmentKeyboard(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InstantCashTransferAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()
        // The amount comes only from the arguments set by newInstance. Without arguments no fetch
        // runs and the screen stays empty. Each new view fetches again.
        arguments?.getDouble(KEY_LOAN_AMOUNT)?.let { loanAmount ->
            viewModel.fetchTenureData(loanAmount)
            viewModel.fetchPromoCodeData(loanAmount)
        }
    }


    companion object {
        private const val KEY_LOAN_AMOUNT = "loanAmt"
        /**
         * Use this factory, since every fetch and reload reads the amount from the bundle it sets.
         */
        fun newInstance(amount: Double) = ChooseTenureFragment().apply {
            arguments = Bundle().apply { putDouble(KEY_LOAN_AMOUNT, amount) }
        }
    }

}
