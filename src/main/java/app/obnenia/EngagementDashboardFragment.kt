/*
 * Shows an engagement dashboard as a vertical list of six fixed slots, each filled by one LiveData
 * stream from an activity-scoped view model. Observers registered in onCreate write each response
 * into its slot by index and redraw only that row, while setupDashboard in onViewCreated creates
 * the slots and the adapter. Each onResume, and each continue or close on the reward wheel, calls
 * submitPermissions to re-request level data and spin config. Row taps come back through
 * onItemAction, which opens EngagementActivity journeys, dialogs or a game web view. A finished
 * game triggers a rewards fetch through the activity-result callback.
 */
package app.obnenia

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import listeners.AcknowledgementActionListener
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.adapter.DashboardAdapter
import app.context.AppContextHolder
import app.databinding.FragmentMyListBinding
import app.di.PrefManager
import app.galneza.PromoCodeDialog
import app.spinwheel.FortuneWheelActionListener
import app.spinwheel.FortuneWheelDialog
import app.spinwheel.FortuneWheelDialog.DialogResultType
import app.ui.sheets.OfferDetailBottomSheet
import app.util.DataLakeLogger
import app.util.PermissionHelper
import app.util.ResponseCodeRanges
import app.util.hide
import app.util.setStatusBarColor
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.EngagementDashboardData
import com.obdetra.android.enagagement.models.responses.GamesData
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.enagagement.models.responses.Voucher
import com.obdetra.android.enagagement.viewmodels.MyFibeViewModel
import com.obdetra.android.enagagement.viewmodels.OfferDetailViewModel
import com.obdetra.android.enagagement.views.activities.EngagementActivity
import com.obdetra.android.models.requests.PermissionActivityModel
import com.obdetra.android.ui.main.views.activities.WebViewActivity

/**
 * Implements the adapter's item listener so rows report their taps here; the listener is attached
 * again on every slot update, not when the adapter is created.
 */
class EngagementDashboardFragment : BaseEngagementFragment(), DashboardAdapter.OnItemActionListener {
    /**
     * Set in onCreateView; only setupDashboard and onCreateView use it, so the observers never
     * read it.
     */
    private lateinit var binding: FragmentMyListBinding
    /**
     * Registered as a property initializer so registration happens before the fragment reaches
     * STARTED, as the result API requires. Rewards are fetched only when the result is RESULT_OK
     * and the GAME_ENDED extra is true. A cancelled or plain return does nothing.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data?.getBooleanExtra("GAME_ENDED", false) == true) {
                    // Level and timestamp are read back from the view model, where START_GAME
                    // stores them through setCurrentLevel and setRewardTimestamp before launching
                    // the game.
                    val level = fibeViewModel.currentLevel
                    val timestamp = fibeViewModel.rewardTimestamp
                    fibeViewModel.getRewards(level, timestamp)
                }
            }
        }
    /**
     * Scoped to the host activity, so its state and the values START_GAME stores outlive this
     * fragment's view and instance.
     */
    private val fibeViewModel by activityViewModels<MyFibeViewModel>()
    private var adapter: DashboardAdapter? = null
    /**
     * Six slots whose positions are fixed: index 0 level, 1 coins, 2 spin, 3 vouchers, 4 games.
     * Index 5 keeps its initial null item here.
     */
    private val dashboardItems = mutableListOf<EngagementDashboardData>()
    /**
     * Scoped to this fragment alone; used only for offer-detail loading and results.
     */
    private val offerViewModel: OfferDetailViewModel by viewModels()
    /**
     * Kept as a field so the CTA listener can dismiss the dialog it belongs to; the listener reads
     * the field at click time.
     */
    private var acknowledgementDialog: AcknowledgementDialog? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun setupDashboard() {

        // The intro animation is played only the first time the dashboard is opened
        val isEverLogin = PrefManager.getBoolean("isdgt")

        if (isEverLogin) {
            binding.ivRollerCoaster.hide()
            binding.rvEngagementDashboard.show()
        } else {
            binding.ivRollerCoaster.show()
            binding.ivRollerCoaster.playAnimation()
            binding.rvEngagementDashboard.hide()
            // The flag is written as soon as the animation starts, so leaving mid-animation still
            // counts as the first visit and the intro won't replay.
            PrefManager.putBoolean("isdgt", true)
            // The list stays hidden until onAnimationEnd swaps the animation view out for the
            // list.
            binding.ivRollerCoaster.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    binding.ivRollerCoaster.hide()
                    binding.rvEngagementDashboard.show()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
        }

        // Builds item types "1" to "6" with null items. The observers later fill these by
        // position, so this order decides which stream lands in which row.
        for (i in 1..6) {
            dashboardItems.add(
                EngagementDashboardData(
                    itemType = "$i",
                    item = null,

                    )
            )
        }

        // The adapter holds the same dashboardItems list that the observers mutate in place.
        adapter = DashboardAdapter(requireActivity(), dashboardItems)
        binding.rvEngagementDashboard.adapter = adapter
        binding.rvEngagementDashboard.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupExtras() {

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Observers use the fragment, not the view lifecycle, as owner, so they stay registered
        // from onCreate to onDestroy. The isNotEmpty guard skips updates while setupDashboard has
        // not yet created the slots; adapter calls are null-safe for the same reason.
        fibeViewModel.levelAndUpgradeDetails.observe(this) {
            if (it != null) {
                if (dashboardItems.isNotEmpty()) {
                    dashboardItems[0].setItem(it)
                    // The same mutable list is passed again, so the explicit notifyItemChanged is
                    // what redraws the row. A non-null payload lets the default item animator
                    // rebind the existing holder instead of crossfading.
                    adapter?.submitList(dashboardItems)
                    adapter?.notifyItemChanged(0, Unit)
                    adapter?.setListener(this@EngagementDashboardFragment)
                }
            }
        }

        // Same pattern as the level slot, writing into index 1.
        fibeViewModel.fibeCoinsDetails.observe(this) {
            if (it != null) {
                if (dashboardItems.isNotEmpty()) {
                    dashboardItems[1].setItem(it)

                    adapter?.submitList(dashboardItems)
                    adapter?.notifyItemChanged(1, Unit)
                    adapter?.setListener(this@EngagementDashboardFragment)
                }
            }
        }

        fibeViewModel.spinRewardResponse.observe(this) {
            if (it != null) {
                if (dashboardItems.isNotEmpty()) {

                    // Only an explicit true counts as eligible. For example, isEligibleForSpin of
                    // false or null switches slot 2 to type "999" with a null item, while true
                    // restores type "3" with the response.
                    if (it.isEligibleForSpin == true) {
                        dashboardItems[2].setItemType("3")
                        dashboardItems[2].setItem(it)

                    } else {
                        dashboardItems[2].setItemType("999")
                        dashboardItems[2].setItem(null)
                    }
                    adapter?.submitList(dashboardItems)
                    adapter?.notifyItemChanged(2, Unit)
                    adapter?.setListener(this@EngagementDashboardFragment)
                }
            }
        }

        // Voucher list goes into slot 3; the adapter reports its taps as ASSIGN_COUPONS or
        // OFFER_DETAILS.
        fibeViewModel.vouchers.observe(this) {
            if (it != null) {
                if (dashboardItems.isNotEmpty()) {
                    dashboardItems[3].setItem(it)
                    adapter?.submitList(dashboardItems)
                    adapter?.notifyItemChanged(3, Unit)
                    adapter?.setListener(this@EngagementDashboardFragment)
                }
            }
        }

        // Games go into slot 4; tapping one arrives as START_GAME.
        fibeViewModel.games.observe(this) {
            if (it != null) {

                if (dashboardItems.isNotEmpty()) {
                    dashboardItems[4].setItem(it)
                    adapter?.submitList(dashboardItems)
                    adapter?.notifyItemChanged(4, Unit)
                    adapter?.setListener(this@EngagementDashboardFragment)
                }

            }
        }

        // A coupon response opens the wheel in GAME_REWARD mode, where coin and voucher taps are
        // not logged.
        fibeViewModel.couponResponse.observe(this) {
            if (it != null) {
                showFortuneWheelDialog(it, FortuneWheelDialog.DialogResultType.GAME_REWARD)
            }
        }

        // Each loading stream maps true to showLoading and false to hideLoading; null values are
        // ignored.
        fibeViewModel.rewardsLoading.observe(this) {
            if (it != null) {
                it.let { isLoading ->

                    if (isLoading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            }
        }

        fibeViewModel.couponAssignLoading.observe(this) {
            if (it != null) {
                it.let { ack ->
                    if (ack) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            }
        }

        fibeViewModel.couponAssignError.observe(this) {
            if (it != null) {
                it.let {
                    // A new dialog is built for each non-null error, and its content comes from
                    // the view model fields passed below.
                    acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                        screenType = fibeViewModel.screenType,
                        statusCode = fibeViewModel.selectedCount,
                        title = fibeViewModel.voucherCode,
                        description = fibeViewModel.voucherSource,
                        ctaText = fibeViewModel.gameId,
                        animationType = fibeViewModel.screenTypeListener,
                        showFormView = true,
                        forEngagement = true,
                        actionListener = object : AcknowledgementActionListener {
                            override fun onAction(action: AcknowledgementDialog.CtaEvent, value: Any?) {
                                // Clearing the error first means the null guard above ignores the
                                // value when LiveData replays it to a re-registered or restarted
                                // observer, so the dialog is not rebuilt.
                                fibeViewModel.couponAssignError.value = null
                                when (action) {

                                    AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK -> {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        val selectedCode = fibeViewModel.selectedCount
                                        // Worked case: a code inside either range goes back. Any
                                        // other code also goes back unless it equals 1003, so only
                                        // 1003 outside both ranges keeps the user here after
                                        // dismissal.
                                        val isServerOrClientError =
                                            (selectedCode in ResponseCodeRanges.getServerErrorRange()) ||
                                            (selectedCode in ResponseCodeRanges.getClientErrorRange())

                                        if (isServerOrClientError) {
                                            activity?.onBackPressed()
                                        } else if (selectedCode != 1003) {
                                            // Code 1003 keeps the user on this screen
                                            activity?.onBackPressed()
                                        }
                                    }

                                    AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK -> {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }

                                    AcknowledgementDialog.CtaEvent.CLOSE_CLICK -> {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                    else -> {}
                                }
                            }
                        }
                    )

                    // Not cancelable, so back presses and outside touches cannot close it; only
                    // the CTA events dismiss it.
                    acknowledgementDialog?.isCancelable = false
                    if (acknowledgementDialog != null && !acknowledgementDialog!!.isVisible) {
                        // Shown in childFragmentManager, so it belongs to this fragment.
                        acknowledgementDialog!!.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
                    }
                }
            }
        }

        // A voucher purchase opens the wheel in GV_PURCHASED mode through the voucher-only
        // handler.
        fibeViewModel.voucherPurchaseResponse.observe(this) {
            if (it != null) {
                showVoucherWheelDialog(it, FortuneWheelDialog.DialogResultType.GV_PURCHASED)
            }
        }

        // Offer loading toggles the same showLoading and hideLoading calls as the rewards streams.
        offerViewModel.loading.observe(this) {
            if (it != null) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }

        offerViewModel.offerDetail.observe(this) {
            if (it != null) {
                val bottomSheet = OfferDetailBottomSheet.newInstance(it)
                // Shown through the activity's fragment manager, unlike the wheel and
                // acknowledgement dialogs, which use childFragmentManager.
                bottomSheet.show(requireActivity().supportFragmentManager, PromoCodeDialog::class.java.simpleName)
            }
        }
    }

    /**
     * Coin and voucher CTAs open the matching history journey, and the analytics event is logged
     * only in SPIN_REWARD mode. Continue and close both run submitPermissions, repeating the
     * onResume refresh.
     */
    private fun showFortuneWheelDialog(
        rewardData: RewardResponseDetails, dialogResultType: DialogResultType
    ) {
        val fragmentTag = "Fortune_Wheel_Dialog_Fragment"

        val dialog = FortuneWheelDialog.newInstance(rewardData, object : FortuneWheelActionListener {
            override fun onAction(event: FortuneWheelDialog.CtaEvent, value: Any?) {
                val data = Bundle()
                when (event) {
                    FortuneWheelDialog.CtaEvent.CTA_COIN_CLICK -> {
                        data.putString("JOURNEY_TYPE", "COIN_HISTORY")
                        val intent = Intent(requireActivity(), EngagementActivity::class.java)
                        intent.putExtras(data)
                        startActivity(intent)

                        if (dialogResultType == DialogResultType.SPIN_REWARD)
                            DataLakeLogger.logEvent(AppContextHolder.getContext(), "CLICKED_SPIN_COIN")
                    }
                    FortuneWheelDialog.CtaEvent.CTA_VOUCHERS_CLICK -> {
                        data.putString("JOURNEY_TYPE", "VOUCHER_HISTORY")
                        val intent = Intent(requireActivity(), EngagementActivity::class.java)
                        intent.putExtras(data)
                        startActivity(intent)

                        if (dialogResultType == DialogResultType.SPIN_REWARD)
                            DataLakeLogger.logEvent(AppContextHolder.getContext(), "CLICKED_SPIN_VOUCHER")
                    }

                    FortuneWheelDialog.CtaEvent.CTA_CONTINUE_CLICK -> {
                        submitPermissions()
                    }

                    FortuneWheelDialog.CtaEvent.CLOSE_CLICK -> {
                        submitPermissions()
                    }
                    else -> {}
                }
            }
        }, dialogResultType)

        // Non-cancelable, so the refresh only runs after an explicit continue or close.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, fragmentTag)
    }

    /**
     * Uses the same tag as showFortuneWheelDialog but handles only the voucher CTA. Continue and
     * close trigger no refresh here.
     */
    private fun showVoucherWheelDialog(
        rewardData: RewardResponseDetails, dialogResultType: DialogResultType
    ) {
        val fragmentTag = "Fortune_Wheel_Dialog_Fragment"

        val dialog = FortuneWheelDialog.newInstance(
            rewardData, 
            object : FortuneWheelActionListener {
                override fun onAction(event: FortuneWheelDialog.CtaEvent, value: Any?) {
                    val data = Bundle()
                    when (event) {
                        FortuneWheelDialog.CtaEvent.CTA_VOUCHERS_CLICK -> {
                            data.putString("JOURNEY_TYPE", "VOUCHER_HISTORY")
                            val intent = Intent(requireActivity(), EngagementActivity::class.java)
                            intent.putExtras(data)
                            startActivity(intent)
                        }
                        else -> {}
                    }
                }
            }, 
            dialogResultType
        )

        dialog.isCancelable = false
        dialog.show(childFragmentManager, fragmentTag)
    }

    /**
     * Sends the current state of the default permission set, tagged with action "ENGAGEMENT",
     * along with the levels request, and then requests the spin config.
     */
    private fun submitPermissions() {
        fibeViewModel.callLevelsAPI(
            PermissionActivityModel(
                action = "ENGAGEMENT", permission = PermissionHelper.mapPermissionStates(
                    activity = requireActivity(), permissions = PermissionHelper.getDefaultPermissions()
                )
            )
        )
        fibeViewModel.getSpinAndWinConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the view exists, so the observers rely on the null-safe adapter and
        // the empty-list guard until onViewCreated runs.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyListBinding.inflate(inflater, container, false)
        // The status bar color is applied each time the view is created.
        activity?.setStatusBarColor(R.color.black_status_bar)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from EngagementActivity journeys and the game
        // web view, so the dashboard reloads each time the user comes back.
        submitPermissions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDashboard()
        setupExtras()
    }

    /**
     * The value is cast to the type each action expects, so a mismatched value throws
     * ClassCastException. A null or unknown action matches no branch and is ignored.
     */
    override fun onItemAction(action: String?, value: Any?) {
        val data = Bundle()
        when (action) {
            "SPIN_NOW" -> {
                // The spin tile passes its RewardResponseDetails, and the wheel opens in
                // SPIN_REWARD mode so its coin and voucher taps are logged.
                showFortuneWheelDialog(value as RewardResponseDetails, DialogResultType.SPIN_REWARD)
                DataLakeLogger.logEvent(AppContextHolder.getContext(), "CLICKED_SPIN_TILE")
            }

            "VIEW_COIN_DETAILS" -> {
                data.putString("JOURNEY_TYPE", "VIEW_COIN_DETAILS")
                val intent = Intent(requireActivity(), EngagementActivity::class.java)
                intent.putExtras(data)
                startActivity(intent)
            }

            "VIEW_UPGRADE_DETAILS" -> {
                data.putString("JOURNEY_TYPE", "VIEW_UPGRADE_DETAILS")
                val intent = Intent(requireActivity(), EngagementActivity::class.java)
                intent.putExtras(data)
                startActivity(intent)

                DataLakeLogger.logEvent(AppContextHolder.getContext(), "BADGE_CLICKED")
            }

            "VIEW_MORE_COUPONS" -> {
                data.putString("JOURNEY_TYPE", "VIEW_MORE_COUPONS")
                val intent = Intent(requireActivity(), EngagementActivity::class.java)
                intent.putExtras(data)
                startActivity(intent)
            }

            "ASSIGN_COUPONS" -> {
                val storeItemModel = value as Voucher
                // Coupons here are always bought with coins: the source is fixed to "COIN" and the
                // voucher's coin value is used as the cost.
                fibeViewModel.getAssignedCouponData(
                    voucherCode = storeItemModel.voucherCode, voucherSource = "COIN", cost = storeItemModel.voucherCoins
                )
            }

            "OFFER_DETAILS" -> {
                val storeItemModel = value as Voucher
                // The result arrives through the offerDetail observer, which opens the bottom
                // sheet.
                offerViewModel.fetchOfferDetail(
                    storeItemModel.voucherCode, storeItemModel.voucherName
                )
            }


            "MILESTONE" -> {
                data.putString("JOURNEY_TYPE", "MILESTONE")
                val intent = Intent(requireActivity(), EngagementActivity::class.java)
                intent.putExtras(data)
                startActivity(intent)
            }

            "START_GAME" -> {

                val game = value as GamesData
                // Stored in the activity-scoped view model before launch so the result callback
                // can pass them to getRewards after the game ends.
                fibeViewModel.setCurrentLevel(game.gameId)
                fibeViewModel.setRewardTimestamp(game.sessionId)

                // The event name embeds the game's name, giving one event per game.
                DataLakeLogger.logEvent(AppContextHolder.getContext(), "GAME_STARTED_${game.gameName}")

                // Launched for a result so a finished game can refresh the rewards
                resultLauncher.launch(
                    Intent(context, WebViewActivity::class.java)
                        .putExtra("activity_title", "")
                        .putExtra("web_url", game.accessUrl)
                        .putExtra("URL_FOR", "GAME")

                )
            }
        }
    }
}
