/*
 * Shows the user's coin and cashback totals, a voucher carousel and a coupon list, and routes taps
 * to detail, history and offer screens while logging each tap as a named event. Observers on two
 * view models are registered once in onCreate and fill the binding that onCreateView inflates,
 * while the data requests start from onViewCreated through setupToolbar. An info tap on either
 * list calls fetchOfferDetail, whose result opens a bottom sheet. A coupon tap calls
 * fetchAssignedCoupon, whose completion opens an acknowledgement dialog that decides whether to
 * stay or go back, and a reward result opens a fortune wheel dialog.
 */
package app.obnenia

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.adapter.VoucherAdapter2
import app.adapter.VoucherPositionAdapter
import app.obnenia.OffersFragment as VoucherFragment
import app.context.AppContextHolder
import app.databinding.CoinsDetailBinding
import app.galneza.PromoCodeDialog
import listeners.AcknowledgementActionListener
import app.spinwheel.FortuneWheelDialog
import app.spinwheel.FortuneWheelListener
import app.ui.sheets.OfferDetailBottomSheet
import app.util.DataLakeLogger
import app.util.ResponseCodeRanges
import app.util.formatIndianNumber
import app.util.formatRupees
import app.util.hide
import app.util.makeInvisible
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.setStatusBarColor
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.enagagement.viewmodels.CoinsDetailsViewModel
import com.obdetra.android.enagagement.viewmodels.OfferDetailViewModel
import com.obdetra.android.enagagement.views.activities.EngagementActivity

class RewardsFragment : BaseFragment2() {
    /**
     * Both view models are scoped to this fragment by viewModels(), so they outlive configuration
     * changes but not the fragment itself.
     */
    private val coinsViewModel: CoinsDetailsViewModel by viewModels()
    private val offerViewModel: OfferDetailViewModel by viewModels()
    /**
     * Assigned in onCreateView and read by every observer; this works because LiveData observed
     * with the fragment as owner only delivers once the fragment is started, which is after its
     * view exists.
     */
    private lateinit var binding: CoinsDetailBinding
    /**
     * Reassigned each time a coupon result arrives, and the action listener reads this field, so
     * it refers to the most recently shown dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CoinsDetailBinding.inflate(inflater, container, false)

        // Skipped when the fragment has no activity.
        activity?.let { setStatusBarColor(it, R.color.black_status_bar) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()
    }

    private fun setupToolbar() {
        binding.cardToolbar.apply {
            setTitle("Rewards")
            // The toolbar logo acts as the back button.
            ivToolbarLogo.setDebouncedClickListener {
                activity?.onBackPressed()
            }
        }

        // The requests start on every view creation, so coming back to this fragment with a new
        // view reloads balances and both lists.
        coinsViewModel.apply {
            fetchCoinsAndVouchersDetails()

            // The coupon request is posted to the main thread 500 ms later, so it runs after
            // fetchVouchers on the next line, even though it is written before it.
            Handler(Looper.getMainLooper()).postDelayed({
                fetchCoupons(0)
            }, 500)
            fetchVouchers(page = 0)
        }
    }


    private fun setupClickListeners() {
        // Both view-more links open the same offers screen and differ only in the argument passed
        // to newInstance and in the event name logged.
        binding.offers.tvViewMoreOffers.setDebouncedClickListener {
            activity?.replaceFragment(R.id.frame_lay_foreground, VoucherFragment.newInstance("VOUCHER"), false, true)
            DataLakeLogger.logEvent(AppContextHolder.appContext(), "VOUCHER_VIEW_MORE")
        }
        binding.coupons.tvViewMoreOffers.setDebouncedClickListener {
            activity?.replaceFragment(R.id.frame_lay_foreground, VoucherFragment.newInstance("COUPON"), false, true)
            DataLakeLogger.logEvent(AppContextHolder.appContext(), "COUPON_VIEW_MORE")
        }
        binding.clObneNia.setDebouncedClickListener {
            activity?.replaceFragment(R.id.frame_lay_foreground, ObneNiaFragment(), false, true)
            DataLakeLogger.logEvent(AppContextHolder.appContext(), "CLICKED_ABOUT_FIBECOINS")
        }
        // Total earning and total cashback both open the history screen, with "COIN" and
        // "CASHBACK" as the argument respectively.
        binding.cvTotalEarning.setDebouncedClickListener {
            activity?.replaceFragment(
                R.id.frame_lay_foreground,
                HistoryFragment.newInstance("COIN"),
                false,
                true
            )
            DataLakeLogger.logEvent(AppContextHolder.appContext(), "CLICKED_TOTAL_EARNING")
        }

        binding.cvTotalCashback.setDebouncedClickListener {
            activity?.replaceFragment(
                R.id.frame_lay_foreground,
                HistoryFragment.newInstance("CASHBACK"),
                false,
                true
            )
            DataLakeLogger.logEvent(AppContextHolder.appContext(), "CLICKED_TOTAL_CASHBACK")
        }

    }


    /**
     * Called from onCreate rather than onViewCreated, so each observer is added once per fragment
     * instance, with the fragment and not its view as lifecycle owner.
     */
    private fun observeViewModels() {
        // ===============================
// Coins Details
// ===============================
        coinsViewModel.coinsDetails.observe(this) { details ->
            details ?: return@observe
                with(binding) {
                    // The available, earned and burned coin counts are converted with toString and
                    // then formatIndianNumber, and the cashback total with formatRupees.
                    statusText.text = details.availableCoinBal.toString().formatIndianNumber()
                    footerText.text = details.earnedCoins.toString().formatIndianNumber()
                    titleText.text = details.burnedCoins.toString().formatIndianNumber()
                    totalCashbackText.text = details.totalCashback.toString().formatRupees()
                }
        }


        // ===============================
// Vouchers
// ===============================
        coinsViewModel.vouchers.observe(this) { list ->
            list ?: return@observe

            with(binding.offers) {
                // An empty list leaves the shimmer placeholder visible in place of the carousel.
                if (list.size > 0) {

                    show(groupOfferContainer)
                    makeInvisible(shimmerContainer)
                    hide(noVoucher.root)

                    // Trims the list in place: with 10 vouchers, subList(4, 10).clear() keeps
                    // indices 0 to 3 and shows the link. The same list object is the LiveData's
                    // value, so later lookups by position see the trimmed list.
                    if (list.size > 4) {
                        show(tvViewMoreOffers)
                        list.subList(4, list.size).clear()
                    } else {
                        makeInvisible(tvViewMoreOffers)
                    }

                    // A new adapter is built on every emission instead of refreshing the existing
                    // one.
                    val adapter = VoucherAdapter2(requireContext())
                    vpOffers.adapter = adapter
                    adapter.setItems(list)

                    adapter.setListener(object : VoucherAdapter2.VoucherClickListener {

                        override fun onInfoClick(position: Int) {
                            // The position is looked up in the LiveData's current value and not in
                            // the captured list; a null value sends no request.
                            coinsViewModel.vouchers.value?.get(position)?.let {
                                offerViewModel.fetchOfferDetail(
                                    it.voucherCode,
                                    it.voucherName
                                )
                            }
                        }
                    })
                    // Bound only after the adapter is attached and filled.
                    dotsIndicator.setViewPager2(vpOffers)

                } else {

                    makeInvisible(groupOfferContainer)
                    show(shimmerContainer)
                    makeInvisible(tvViewMoreOffers)
                }
            }
        }

        // ===============================
// Retry
// ===============================
        coinsViewModel.showRetry.observe(this) { visible ->
            if (visible) {
                // Only true changes anything: it shows the no-voucher view and hides the carousel
                // and shimmer, while false leaves the views as the vouchers observer last set
                // them.
                show(binding.offers.noVoucher.root)
                makeInvisible(binding.offers.groupOfferContainer)
                makeInvisible(binding.offers.shimmerContainer)
            }
        }

        // ===============================
// Assigned coupon loader
// ===============================
        coinsViewModel.loadingAssigned.observe(this) { loading ->
            if (loading) hide(binding.coupons.root) else show(binding.coupons.root)
        }

        // ===============================
// Global loading
// ===============================
        coinsViewModel.loadingRewards.observe(this) { loading ->
            loading ?: return@observe
            // This observer and the offer loading observer share showLoading and hideLoading, so
            // whichever emits last decides the loader state.
            if (loading) showLoading() else hideLoading()
        }

        // ===============================
// Reward popup
// ===============================
        coinsViewModel.rewardDetails.observe(this) { details ->
            details?.let {
                // Every non-null reward opens the wheel dialog with the GV_PURCHASED result type.
                showRewardDialog(it, FortuneWheelDialog.DialogResultType.GV_PURCHASED)
            }
        }

        // ===============================
// Offer Detail
// ===============================
        offerViewModel.loading.observe(this) { loading ->
            loading ?: return@observe
            if (loading) showLoading() else hideLoading()
        }

        offerViewModel.offerDetail.observe(this) { detail ->
            detail?.let {
                // Each non-null detail opens a new bottom sheet on the activity's fragment
                // manager, not the child manager.
                val dialog = OfferDetailBottomSheet.newInstance(it)
                dialog.show(
                    requireActivity().supportFragmentManager,
                    PromoCodeDialog::class.java.simpleName
                )
            }
        }

        // ===============================
// Coupons
// ===============================
        coinsViewModel.coupons.observe(this) { list ->
            list ?: return@observe
            with(binding.coupons) {

                    if (list.size > 0) {
                        show(rvCoupons)
                        hide(shimmerContainer)

                        // Works like the voucher trimming but keeps eight items: 12 coupons become
                        // the first 8 and show the link, while exactly 8 keeps all of them and
                        // hides it.
                        if (list.size > 8) {
                            show(tvViewMoreOffers)
                            list.subList(8, list.size).clear()
                        } else {
                            makeInvisible(tvViewMoreOffers)
                        }

                        val adapter = VoucherPositionAdapter(requireContext())
                        rvCoupons.adapter = adapter
                        adapter.setItems(list)

                        adapter.setListener(object : VoucherPositionAdapter.VoucherPositionClickListener {

                            override fun onVoucherClick(position: Int) {
                                // Logged before the lookup, so the event is recorded even when the
                                // position finds no coupon.
                                DataLakeLogger.logEvent(
                                    AppContextHolder.appContext(),
                                    "BOUGHT_VOUCHER"
                                )
                                coinsViewModel.coupons.value?.get(position)?.let {
                                    // Asks for the coupon to be paid in coins, passing its code
                                    // and coin price; the outcome arrives through
                                    // assignedCouponLoaded.
                                    coinsViewModel.fetchAssignedCoupon(
                                        it.voucherCode,
                                        "COIN",
                                        it.voucherCoins
                                    )
                                }
                            }

                            // Works like the voucher info tap, but indexes the coupons list.
                            override fun onInfoClick(position: Int) {
                                coinsViewModel.coupons.value?.get(position)?.let {
                                    offerViewModel.fetchOfferDetail(
                                        it.voucherCode,
                                        it.voucherName
                                    )
                                }
                            }
                        })
                    } else {
                        makeInvisible(rvCoupons)
                        show(shimmerContainer)
                        makeInvisible(tvViewMoreOffers)
                    }
                }
            }

        // ===============================
// Coupon Purchase Result
// ===============================
        coinsViewModel.assignedCouponLoaded.observe(this) { complete ->
            complete ?: return@observe
            // Every dialog argument is read from the coins view model at the moment of emission,
            // so those fields must already be set when assignedCouponLoaded emits.
            acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                screenType = coinsViewModel.screenType,
                statusCode = coinsViewModel.statusCode,
                title = coinsViewModel.statusMessage,
                description = coinsViewModel.statusDescription,
                ctaText = coinsViewModel.ctaLabel,
                animationType = coinsViewModel.errorType,
                showFormView = true,
                forEngagement = true,
                actionListener = object : AcknowledgementActionListener {
                    override fun onAction(
                        ctaEvent: AcknowledgementDialog.CtaEvent,
                        data: Any?
                    ) {
                        when (ctaEvent) {
                            AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK -> {
                                // The dismiss only happens while the dialog is still visible.
                                if (acknowledgementDialog.isVisible) acknowledgementDialog.dismiss()
                                val statusCode = coinsViewModel.statusCode
                                // error codes stay on this screen; other codes except 1003 go back
                                if (statusCode in ResponseCodeRanges.serverErrorRange || statusCode in ResponseCodeRanges.clientErrorRange) {
                                    onAcknowledged()
                                } else {
                                    if (statusCode != 1003)
                                        activity?.onBackPressed()
                                }
                            }

                            // Close and later both dismiss and call onAcknowledged, whatever the
                            // status code.
                            AcknowledgementDialog.CtaEvent.CLOSE_CLICK,
                            AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK -> {
                                if (acknowledgementDialog.isVisible) acknowledgementDialog.dismiss()
                                onAcknowledged()
                            }

                            else -> {}
                        }
                    }
                }
            )
            // With isCancelable false, the back button and outside taps do not dismiss it, so it
            // closes only through the listener actions above.
            acknowledgementDialog.isCancelable = false
            acknowledgementDialog.show(
                childFragmentManager,
                "acknowledgement__Dialog_Fragment"
            )
        }
    }

/**
 * Opens the fortune wheel for a reward. Only the vouchers action is handled: it starts
 * EngagementActivity with JOURNEY_TYPE set to VOUCHER_HISTORY in its extras, and every other event
 * does nothing.
 */
private fun showRewardDialog(details : RewardResponseDetails, type: FortuneWheelDialog.DialogResultType) {
    val dialog = FortuneWheelDialog.newInstance(details, object : FortuneWheelListener {

        override fun onAction(spinEvent: FortuneWheelDialog.CtaEvent, data: Any?) {
            val bundle = Bundle()
            when (spinEvent) {
                FortuneWheelDialog.CtaEvent.CTA_VOUCHERS_CLICK -> {
                    bundle.putString("JOURNEY_TYPE", "VOUCHER_HISTORY")
                    val intent = Intent(requireActivity(), EngagementActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    startActivity(intent)
                }

                else -> {
                }
            }
        }
    }, type)
    // Not cancelable, so back presses and outside taps leave it open.
    dialog.isCancelable = false; dialog.show(childFragmentManager, "Fortune_Wheel_Dialog_Fragment")
}

/**
 * Observers are registered here, before any view exists; see observeViewModels for why they still
 * reach the binding safely.
 */
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    observeViewModels()
}
}
