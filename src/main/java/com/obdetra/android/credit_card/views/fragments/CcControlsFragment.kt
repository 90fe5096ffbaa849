/*
 * Shows the credit card controls screen and runs its actions through OTP confirmation. When the
 * view is created it requests transaction settings for the card serial number. The inquiry
 * response then fills a two-tab pager, Domestic and International, and each tab receives the
 * response as JSON. The block and PIN buttons open confirm sheets, and the block paths end in an
 * OTP sheet tagged with an action name. The OTP result comes back under "otp_verification" and is
 * sent by its "data" string either to a tab fragment or to a view model block call. LiveData
 * observers registered in onCreate drive the shimmer, the loader and an acknowledgement dialog
 * when a limit update succeeds.
 */
package com.obdetra.android.credit_card.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.ACPInquiryResponseBody
import com.obdetra.android.credit_card.viewmodels.CcACPEnquiryViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import listeners.AcknowledgementActionListener
import app.ack.AcknowledgementFragment
import app.ack.AcknowledgementFragment.CtaEvent
import app.card.ui.CardPagerAdapter
import app.cashback.DialogComponent as CcTransDomesticFragment
import app.cashback.HiltCcControlsFragment
import app.cashback.SheetComponent as CcTransInternationalFragment
import app.creditcard.otp.CcOtpVerificationBottomSheet
import app.creditcard.otp.ConfirmSheetDialog
import app.databinding.CcControlsBinding
import app.util.AppLogger
import app.util.ResponseCodeRanges
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show

class CcControlsFragment: HiltCcControlsFragment() {

    /**
     * Assigned in onCreateView, so the observers registered earlier in onCreate only reach it once
     * LiveData delivers, which happens after this fragment has started.
     */
    private lateinit var binding: CcControlsBinding
    private val viewModel: CcACPEnquiryViewModel by viewModels()
    /**
     * Assigned only in bindInquiryResponse and rebuilt for each inquiry response; the OTP result
     * handler looks up the tab fragments here by positions 0 and 1.
     */
    private lateinit var pagerAdapter : CardPagerAdapter
    /**
     * Kept in a field so the listener built with it can dismiss that same instance.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment


    private fun setupClickListeners() {
        binding.cardToolbar.title = "Card controls"
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        // Confirming here (positive) requests a temporary block, while the negative button opens a
        // second sheet for a permanent block. Each path opens the OTP sheet with an action string
        // that the result handler in onCreate matches again.
        binding.cardBlockCard.setDebouncedClickListener {
            ConfirmSheetDialog(
                title = getString(R.string.cc_blck_conf_title),
                body = getString(R.string.cc_blck_cnf_msg),
                negativeText = getString(R.string.cc_cta_blck_perment),
                positiveText = getString(R.string.cc_cta_blck_temp),
                onPositive = {
                    showOtpDialog("TEMP_BLOCK_CARD")
                },
                onNegative = {
                    ConfirmSheetDialog(
                        title = getString(R.string.cc_p_blck_conf_title),
                        body = getString(R.string.cc_p_blck_cnf_msg),
                        positiveText = getString(R.string.cc_cta_blck_card),
                        onPositive = {
                            showOtpDialog("BLOCK_CARD")
                        }
                    ).show(requireActivity().supportFragmentManager, ConfirmSheetDialog::class.java.simpleName)
                }
            ).show(requireActivity().supportFragmentManager, ConfirmSheetDialog::class.java.simpleName)
        }

        // PIN setup only shows an informational sheet, and no OTP or view model call follows it.
        binding.cardPinSetup.setDebouncedClickListener {
            ConfirmSheetDialog(
                title = getString(R.string.cc_setup_conf_title),
                body = getString(R.string.cc_pin_conf_msg),
                positiveText = getString(R.string.okay_got_it_exclamation)
            ).show(requireActivity().supportFragmentManager, ConfirmSheetDialog::class.java.simpleName)
        }
    }

    private fun observeViewModel() {
        // When the value is true the shimmer is shown and started, when false it is hidden and
        // stopped, and a null value is ignored.
        viewModel.transactionLoading.observe(this) { isSubmitted ->
            isSubmitted?.let {
                if (it) {
                    binding.shimmerView.shimmerViewContainer.show()
                    binding.shimmerView.shimmerViewContainer.startShimmer()
                } else {
                    binding.shimmerView.shimmerViewContainer.hide()
                    binding.shimmerView.shimmerViewContainer.stopShimmer()
                }
            }
        }

        // A block request in progress reuses the shared loader instead of the shimmer.
        viewModel.blockCardStatus.observe(this) { isSubmitted ->
            isSubmitted?.let {
                if (it) showLoader()
                else hideLoader()
            }
        }

        viewModel.inquiryResponse.observe(this) { data ->
            data?.let {
                bindInquiryResponse(it)
            }
        }

        // Only an explicit true opens the dialog, so both false and null leave the screen
        // unchanged.
        viewModel.limitUpdateStatus.observe(this) { success ->
            if (success == true) {
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    viewModel.screenState,
                    viewModel.index,
                    viewModel.cardToken,
                    viewModel.accountNumber,
                    viewModel.requestId,
                    viewModel.otp,
                    viewModel.pendingAction,
                    true,
                    object : AcknowledgementActionListener {
                        override fun onAction(event: CtaEvent, meta: Any?) {
                            // Clearing the value stops the LiveData from still holding true after
                            // the user has acted on the dialog.
                            viewModel.limitUpdateStatus.value = null
                            when (event) {
                                CtaEvent.CLOSE_CLICK, CtaEvent.CTA_LATER_CLICK, CtaEvent.CTA_CONTINUE_CLICK -> {
                                    // An index inside the upstream error range leaves through
                                    // navigateBack; any other index dismisses the dialog first and
                                    // then goes back.
                                    if (viewModel.index in ResponseCodeRanges.upstreamErrorRange) {
                                        navigateBack()

                                    } else {
                                        dismissDialog(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }
                                else -> {}
                            }
                        }
                    },


                )
                // Because the dialog cannot be cancelled, the user can only leave it through a
                // CTA, and every CTA goes through onAction.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }

    }



    private fun bindInquiryResponse(data: ACPInquiryResponseBody) {

        // The title order must match the order of the addFragment calls below: position 0 is
        // Domestic and position 1 is International, the same indexes the OTP handler uses.
        val tabTitles = mutableListOf<String>()
        tabTitles.add("Domestic")
        tabTitles.add("International")

        pagerAdapter = CardPagerAdapter(
            tabTitles,
            fragmentManager = childFragmentManager,
            lifecycle = lifecycle,
        )

        // Each tab receives the whole inquiry response serialized as a JSON string, not the object
        // itself.
        pagerAdapter.addFragment(CcTransDomesticFragment.newInstance(Gson().toJson(data)))
        pagerAdapter.addFragment(CcTransInternationalFragment.createInstance(Gson().toJson(data)))
        binding.viewPager.adapter = pagerAdapter
        // For each position the mediator takes the tab label from the adapter through
        // configureTab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        // The settings page is revealed only after the pager is populated.
        binding.settingPage.show()
    }


    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = pagerAdapter.getTitle(position)
    }


    /**
     * The action string travels as screenData, and the handler in onCreate compares the same
     * names, TEMP_BLOCK_CARD or BLOCK_CARD, with the result's "data" value.
     */
    private fun showOtpDialog(action: String) {
        CcOtpVerificationBottomSheet.newInstance(
           templateType = "CC_LCM",
            screenData =  action
        ).show(
            requireActivity().supportFragmentManager,
            CcOtpVerificationBottomSheet::class.java.simpleName
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CcControlsBinding.inflate(inflater, container, false)
        // The settings request runs each time a view is created, and its result reaches
        // bindInquiryResponse through the inquiryResponse observer.
        viewModel.getTransactionSettings(getCardSerialNumber())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the action that the OTP sheet has confirmed
        setFragmentResultListener("otp_verification") { _, bundle ->
            AppLogger.logDebug(message = "inside CC CcControlsFragment otp verification")
            // Nothing runs without an "otp" value. Kotlin's equals on a null String returns false,
            // so a bundle with no "data" value matches no branch.
            if (bundle.getString("otp") != null) {
                if (bundle.getString("data", null).equals("DOMESTIC_SETTINGS")) {
                    // The cast assumes position 0 holds the domestic fragment, as set by the add
                    // order in bindInquiryResponse.
                    val currentFragment = pagerAdapter.getFragment(0)
                    (currentFragment as CcTransDomesticFragment).submitEnquiry()
                } else if (bundle.getString("data", null).equals("INTERNATIONAL_HANDLING")) {
                    val currentFragment = pagerAdapter.getFragment(1)
                    (currentFragment as CcTransInternationalFragment).submitUpdate()
                } else if(bundle.getString("data", null).equals("TEMP_BLOCK_CARD")) {
                    viewModel.blockCardTemp(getCardSerialNumber())
                } else if (bundle.getString("data", null).equals("BLOCK_CARD")) {
                    viewModel.blockCard(getCardSerialNumber())
                }
            }
        }

        // The observers use the fragment as owner and are registered once for each fragment
        // instance, not once for each view.
        observeViewModel()
    }

}
