/*
 * Shows either a vertical list of vouchers or a two-column grid of coupons, chosen by the "offers"
 * argument, and fills it with pages fetched through VouchersAndCouponsViewModel. Observers
 * registered in onCreate drive the shimmer, the loader, the list contents, the empty state and the
 * result dialogs. They use the fragment itself as lifecycle owner, so they deliver only once the
 * fragment is started, after onCreateView has set binding. Tapping an item's info asks
 * OfferDetailViewModel for details, which opens a bottom sheet or a failure dialog. Redeeming a
 * coupon with coins can emit reward details, which open a fortune wheel dialog.
 */
package app.obnenia

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ack.AcknowledgementFragment
import app.adapter.VoucherAdapter
import app.adapter.VoucherDetailAdapter
import app.databinding.FragmentOffersVoucherBinding
import listeners.AcknowledgementActionListener
import app.spinwheel.FortuneWheelActionListener
import app.spinwheel.FortuneWheelDialog
import app.ui.sheets.OfferDetailBottomSheet
import app.galneza.PromoCodeDialog
import app.util.EndlessScrollListener
import app.util.ResponseCodeRanges as StatusCodeRanges
import app.util.ViewUtils
import app.util.setDebouncedClickListener
import app.util.setStatusBarColor
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.enagagement.models.responses.Voucher
import com.obdetra.android.enagagement.viewmodels.OfferDetailViewModel
import com.obdetra.android.enagagement.viewmodels.VouchersAndCouponsViewModel
import com.obdetra.android.enagagement.views.activities.EngagementActivity

class OffersFragment : BaseOffersFragment() {
    /**
     * Assigned in onCreateView and read by every observer. Each recreated view replaces it, so
     * observers always reach the current view.
     */
    private lateinit var binding: FragmentOffersVoucherBinding
    /**
     * Both view models are scoped to this fragment through viewModels(), so their state lasts as
     * long as the fragment instance.
     */
    private val vouchersViewModel: VouchersAndCouponsViewModel by viewModels()
    private val offerDetailViewModel: OfferDetailViewModel by viewModels()

    /**
     * This holds the most recently created dialog. The CTA listeners act on the dialog they were
     * built with.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    /**
     * Only one of the two adapters is ever initialized, depending on the tab. Reading the other
     * throws UninitializedPropertyAccessException, so every access is guarded by the same "offers"
     * check.
     */
    private lateinit var engagementOffersAdapter: VoucherDetailAdapter
    private lateinit var engagementCouponAdapter: VoucherAdapter

    /**
     * Observers are registered here rather than in onViewCreated, so recreating the view does not
     * add a second set of observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOffersVoucherBinding.inflate(inflater, container, false)
        // The status bar is recoloured only while an activity is attached; with no activity this
        // step is skipped.
        activity?.let {
            setStatusBarColor(it, R.color.black_status_bar)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabContent()
        setupBackButton()
    }

    /**
     * Only the exact string "VOUCHER" selects the list layout. Any other value, or a missing
     * argument, gives the coupon grid with VoucherAdapter.
     */
    private fun setupTabContent() {
        if (arguments?.getString("offers") == "VOUCHER") {

            binding.cardToolbar.setTitle("Vouchers")
            binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener { activity?.onBackPressed() }
            engagementOffersAdapter = VoucherDetailAdapter(requireContext())
            binding.rvTenure.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL ,false)
            binding.rvTenure.adapter = engagementOffersAdapter

        } else {
            binding.cardToolbar.setTitle("Put your earnings to use")
            binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener { activity?.onBackPressed() }
            engagementCouponAdapter = VoucherAdapter(requireContext())

            // GridLayoutManager is a subclass of LinearLayoutManager. The cast in the scroll
            // listener below therefore works for both tabs.
            binding.rvTenure.layoutManager = GridLayoutManager(getContext(), 2)
            binding.rvTenure.adapter = engagementCouponAdapter
        }

        // A null currentPage falls back to page 0, so the first visit loads the first page.
        if (arguments?.getString("offers") == "VOUCHER") {
            vouchersViewModel.fetchVouchers(vouchersViewModel.currentPage ?: 0)
        } else {
            vouchersViewModel.fetchCoupons(vouchersViewModel.currentPage ?: 0)

        }
    }

    /**
     * Tapping the toolbar logo goes back through the activity, and does nothing if no activity is
     * attached.
     */
    private fun setupBackButton() {
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener { activity?.onBackPressed() }

    }

    private fun observeViewModels() {
        // Null emissions are ignored. True shows and starts the shimmer, false stops and hides it.
        vouchersViewModel.shimmerLoading.observe(this) { isLoading ->
            isLoading?.let {
                if (it) {
                    ViewUtils.show(binding.shimmerViewContainer)
                    binding.shimmerViewContainer.startShimmer()
                } else {
                    binding.shimmerViewContainer.stopShimmer()
                    ViewUtils.hide(binding.shimmerViewContainer)
                }
            }
        }
        // Drives the base class loader. The offer detail loading observer below calls the same
        // pair, so a false from either view model hides the loader.
        vouchersViewModel.loading.observe(this) { isLoading ->
            isLoading?.let {
                if (it) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }
        // Each non-null reward result opens a fortune wheel dialog marked GV_PURCHASED.
        vouchersViewModel.rewardDetails.observe(this) {
            it?.let { it1 ->
                showFortuneWheelDialog(
                    it1,
                    FortuneWheelDialog.DialogResultType.GV_PURCHASED
                )
            }
        }

        // The noCashback and acknowledgement observers below are attached once, alongside this
        // one.
        vouchersViewModel.listUpdated.observe(this) {
            // True with a non-empty vouchers list shows the list and updates it. True with a null
            // or empty list changes no views here. False hides the list.
            it?.let {
                if (it) {
                    if (vouchersViewModel.vouchers.isNullOrEmpty().not()) {
                        ViewUtils.hide(binding.clNoCashback)
                        ViewUtils.show(binding.rvTenure)
                        // On the voucher tab a new page is appended: 10 items shown plus a page of
                        // 10 gives 20 submitted. On the coupon tab the list is replaced: 10 shown
                        // and 8 received gives 8.
                        if (arguments?.getString("offers") == "VOUCHER") {
                            // Get current list
                            val currentList = engagementOffersAdapter.currentList.toMutableList()
                            // Add new items to the existing list
                            currentList.addAll(vouchersViewModel.vouchers!!)
                            // Submit the complete updated list
                            engagementOffersAdapter.submitList(currentList)
                            // The click listener is set again on every update. Tapping a voucher's
                            // info requests its offer detail by code and name.
                            engagementOffersAdapter.setListener(object : VoucherDetailAdapter.VoucherDetailClickListener {
                                override fun onVoucherInfoClick(voucher: Voucher) {

                                    offerDetailViewModel.fetchOfferDetail(voucher.voucherCode, voucher.voucherName)
                                }

                            })
                        } else {
                            // Get current list
                            val currentList = engagementCouponAdapter.currentList.toMutableList()
                            // Replace the existing items with the new ones
                            currentList.clear()
                            currentList.addAll(vouchersViewModel.vouchers!!)
                            // Submit the complete updated list
                            engagementCouponAdapter.submitList(currentList)
                            engagementCouponAdapter.setListener(object : VoucherAdapter.VoucherClickListener{
                                override fun onInfoClick(voucher: Voucher) {
                                    offerDetailViewModel.fetchOfferDetail(voucher.voucherCode, voucher.voucherName)
                                }

                                override fun onVoucherClick(voucher: Voucher) {
                                    // Redeems the coupon with payment type "COIN" for the coupon's
                                    // coin price. A resulting reward arrives through the
                                    // rewardDetails observer.
                                    vouchersViewModel.redeemWithCoins(voucher.voucherCode, "COIN", voucher.voucherCoins)

                                }
                            })
                        }
                        // A fresh scroll listener is built on every list update, bound to the
                        // current layout manager.
                        val endlessScrollListener = object : EndlessScrollListener(
                            binding.rvTenure.layoutManager as LinearLayoutManager
                        ) {
                            override fun isLoading(): Boolean {
                                // Reports loading only when currentPage is -1. A null page counts
                                // as not loading.
                                return vouchersViewModel.currentPage?.let { vouchersViewModel.currentPage == -1 } ?: false
                            }


                            override fun isLastPage(): Boolean {
                                // Reports the last page while the shimmer value is true, so no
                                // further page is requested during that time.
                                return vouchersViewModel.shimmerLoading.value == true
                            }

                            // Only the voucher tab pages. On the coupon tab loadMore fetches
                            // nothing, so the grid stays on its first page.
                            override fun loadMore() {
                                if (arguments?.getString("offers") == "VOUCHER") {
                                    vouchersViewModel.fetchVouchers(
                                       vouchersViewModel.currentPage ?: 0
                                    )
                                }
                            }
                        }

                        // Removes every scroll listener on the RecyclerView before adding the new
                        // one. Without this, each update would stack another listener, and
                        // loadMore could run once per listener.
                        binding.rvTenure.clearOnScrollListeners()
                        binding.rvTenure.addOnScrollListener(endlessScrollListener)
                    }

                } else {
                    ViewUtils.hide(binding.rvTenure)
                }
            }
        }
            // True shows the empty state with its text and description and hides the list. False
            // hides only the empty state.
            vouchersViewModel.noCashback.observe(this) {
                it?.let {
                    if (it) {
                        ViewUtils.show(binding.clNoCashback)
                        binding.noCashbackText.text = "No vouchers yet?"
                        ViewUtils.show(binding.tvOfferDes)
                        ViewUtils.hide(binding.rvTenure)
                    } else {
                        ViewUtils.hide(binding.clNoCashback)
                    }
                }
            }

            // The dialog reads screen state, error type, title, subtitle and CTA config from the
            // view model at the moment of emission.
            vouchersViewModel.acknowledgement.observe(this) {
                it?.let {
                    // Declared lateinit before assignment so the listener below can refer to the
                    // dialog. It is assigned before the dialog is shown, so before any CTA can
                    // fire.
                    lateinit var dialog: AcknowledgementFragment
                    dialog = AcknowledgementFragment.createWithDefaults(
                        vouchersViewModel.screenState,
                        vouchersViewModel.errorType,
                        vouchersViewModel.title,
                        vouchersViewModel.subtitle,
                        ctaText = vouchersViewModel.ctaConfig,
                        showFormView = true,
                        forEngagement = true,
                        actionListener = object : AcknowledgementActionListener {
                            override fun onAction(
                                ctaEvent: AcknowledgementFragment.CtaEvent,
                                response: Any?
                            ) {
                                when (ctaEvent) {
                                    // Close and "later" behave the same way: dismiss if visible,
                                    // then closeOffers from the base class.
                                    AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                        if (dialog.isVisible) {
                                            dialog.dismiss()
                                        }
                                        closeOffers()
                                    }


                                    AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                        if (dialog.isVisible) {
                                            dialog.dismiss()
                                        }
                                        closeOffers()
                                    }

                                    AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                        if (dialog.isVisible) {
                                            dialog.dismiss()
                                        }

                                        // An errorType in either status range closes the offers.
                                        // If it is in neither range and equals 1003, the dialog
                                        // only closes and the screen stays. Any other value goes
                                        // back.
                                        if (vouchersViewModel.errorType in StatusCodeRanges.serverErrorRange || vouchersViewModel.errorType in StatusCodeRanges.clientErrorRange) {
                                            closeOffers()
                                        } else if (vouchersViewModel.errorType != 1003) {
                                            activity?.onBackPressed()
                                        }

                                    }

                                    else -> {}
                                }
                            }
                        }
                    )

                    // Overwrites the field with the newest dialog. Both dialog paths show under
                    // the same tag in childFragmentManager.
                    acknowledgementDialog = dialog
                    acknowledgementDialog.isCancelable = false
                    // Not cancelable, so the dialog leaves only through its CTAs.
                    acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
                }
            }

        offerDetailViewModel.showFailure.observe(this) {
            it?.let {
                // The failure dialog takes all its text and CTA setup from offerDetailViewModel,
                // which raised it.
                lateinit var dialog: AcknowledgementFragment
                dialog = AcknowledgementFragment.createWithDefaults(
                    offerDetailViewModel.screenState,
                    offerDetailViewModel.errorType,
                    offerDetailViewModel.title,
                    offerDetailViewModel.subtitle,
                    ctaText = offerDetailViewModel.ctaConfig,
                    showFormView = true,
                    forEngagement = true,
                    actionListener = object : AcknowledgementActionListener {
                        override fun onAction(
                            ctaEvent: AcknowledgementFragment.CtaEvent,
                            response: Any?
                        ) {
                            when (ctaEvent) {
                                // Only Continue is handled; every other CTA does nothing. An
                                // errorType of 1004 keeps the screen after dismissing, and any
                                // other value goes back.
                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    if (dialog.isVisible) {
                                        dialog.dismiss()
                                    }

                                    if (offerDetailViewModel.errorType != 1004) {
                                        activity?.onBackPressed()
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                )
                acknowledgementDialog = dialog
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")

            }
        }

        // Shares showLoader and hideLoader with the vouchers loading observer.
        offerDetailViewModel.loading.observe(this){
            it?.let {
                if (it){
                    showLoader()
                }else{
                    hideLoader()
                }
            }
        }

        // The detail sheet is shown in the activity's fragment manager, not this fragment's. It
        // uses PromoCodeDialog's simple class name as its tag.
        offerDetailViewModel.offerDetail.observe(this){
            it?.let {
                val offerDetailSheet =
                    OfferDetailBottomSheet.newInstance(
                        it,
                    )
                offerDetailSheet.show(
                    requireActivity().supportFragmentManager,
                    PromoCodeDialog::class.java.simpleName
                )
            }
        }

    }

    /**
     * Only CTA_VOUCHERS_CLICK acts. It opens EngagementActivity with JOURNEY_TYPE set to
     * VOUCHER_HISTORY; other events are ignored.
     */
    private fun showFortuneWheelDialog(
        rewardResponseDetails: RewardResponseDetails,
        dialogResultType: FortuneWheelDialog.DialogResultType?
    ) {
        val fortuneWheelDialog: FortuneWheelDialog =
            FortuneWheelDialog.newInstance(rewardResponseDetails, object : FortuneWheelActionListener {
                override fun onAction(ctaEvent: FortuneWheelDialog.CtaEvent, response: Any?) {
                    val bundle = Bundle()
                    when (ctaEvent) {
                        FortuneWheelDialog.CtaEvent.CTA_VOUCHERS_CLICK -> {
                            bundle.putString("JOURNEY_TYPE", "VOUCHER_HISTORY")
                            val engagementClaimIntent = Intent(requireActivity(), EngagementActivity::class.java)
                            engagementClaimIntent.putExtras(bundle)
                            startActivity(engagementClaimIntent)
                        }

                        else -> {
                        }
                    }
                }
            }, dialogResultType)

        // Not cancelable and shown in childFragmentManager, so the dialog belongs to this
        // fragment's lifetime.
        fortuneWheelDialog.isCancelable = false
        fortuneWheelDialog.show(childFragmentManager, "Fortune_Wheel_Dialog_Fragment")
    }

    companion object {
        /**
         * tabType is stored under "offers". Passing "VOUCHER" selects the paged voucher list; any
         * other value selects the coupon grid.
         */
        fun newInstance(tabType: String) =
            OffersFragment().apply {
                arguments = Bundle().apply {
                    putString("offers", tabType)
                }
            }
    }
}
