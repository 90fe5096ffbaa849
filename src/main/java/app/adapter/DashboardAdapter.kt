/*
 * Shows an engagement dashboard as a RecyclerView whose rows are chosen by each item's itemType
 * string. getItemViewType maps that code to a layout ID, onCreateViewHolder maps the ID back to a
 * view holder, and onBindViewHolder hands the holder its item. Each non-empty holder shows a
 * shimmer while the item's payload is null, then casts the payload to the type its row expects and
 * fills its views. Actions from the rows and from their nested milestone, voucher and game
 * adapters reach one OnItemActionListener as a type string plus data. submitList diffs a new list
 * against the current one and replaces it.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.EngagementDashboardData
import com.obdetra.android.enagagement.models.responses.FibeCoinsDetails
import com.obdetra.android.enagagement.models.responses.GamesData
import com.obdetra.android.enagagement.models.responses.LevelAndUpgradeDetails
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.enagagement.models.responses.Voucher
import app.databinding.ComingSoonItemBinding
import app.databinding.EmptyLayoutBinding
import app.databinding.EngagementProfileBinding
import app.databinding.FibeCoinItemBinding
import app.databinding.GamesSliderBinding
import app.databinding.ItemDashCouponsBinding
import app.databinding.SpinWheelBinding2
import app.context.AppContextHolder
import app.di.PrefManager
import app.util.DataLakeLogger
import app.util.SpacingItemDecoration as TimelineFragment
import app.util.ViewUtils
import app.util.dipToPixels
import app.util.formatIndianNumber
import app.util.hide
import app.util.makeInvisible
import app.util.scrollToPositionSmooth
import app.util.setDebouncedClickListener
import app.util.setImageRes
import app.util.show

/**
 * activity is used as the context for the nested GameAdapter and MilestoneAdapter2, for the
 * dipToPixels conversion and for milestone scrolling. The starting list is shown as given, with no
 * diff.
 */
class DashboardAdapter(private val activity: Activity, list: List<EngagementDashboardData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Pager position for the games slider, kept on the adapter rather than on a holder. Every
     * GamesViewHolder reads and writes this one field, and submitList resets it to 0.
     */
    private var currentIndex = 0
    /**
     * Current rows. Position lookups in getItemViewType and onBindViewHolder index straight into
     * this list, so it must match what the RecyclerView was last told.
     */
    private var items: List<EngagementDashboardData> = list
    /**
     * Stays null until setListener is called. Until then every listener?.onItemAction call does
     * nothing, so taps are silently dropped.
     */
    private var listener: OnItemActionListener? = null

    /**
     * viewType is a layout resource ID from getItemViewType, so each branch here must pair with
     * one branch there. Any unmatched ID, including R.layout.empty_layout, falls to the else
     * branch and gets an EmptyLayoutBinding with DefaultViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            R.layout.item_engagement_profile -> {
                val binding = EngagementProfileBinding.inflate(inflater, parent, false)
                LevelUpgradeViewHolder(binding)
            }

            R.layout.item_fibe_coin -> {
                val binding = FibeCoinItemBinding.inflate(inflater, parent, false)
                CoinViewHolder(binding)
            }

            R.layout.item_spin_the_wheel -> {
                val binding = SpinWheelBinding2.inflate(inflater, parent, false)
                SpinWheelViewHolder(binding)
            }

            R.layout.item_dash_coupons -> {
                val binding = ItemDashCouponsBinding.inflate(inflater, parent, false)
                CouponsViewHolder(binding)
            }

            R.layout.item_games_slider -> {
                val binding = GamesSliderBinding.inflate(inflater, parent, false)
                GamesViewHolder(binding)
            }

            R.layout.item_coming_soon -> {
                val binding = ComingSoonItemBinding.inflate(inflater, parent, false)
                ComingSoonViewHolder(binding)
            }

            else -> {
                // Reached for itemType codes outside "1" to "6".
                val binding = EmptyLayoutBinding.inflate(inflater, parent, false)
                DefaultViewHolder(binding)
            }

        }
    }

    /**
     * Replaces any earlier listener. Click lambdas look up the field when they fire, so rows bound
     * earlier also use the new listener.
     */
    fun setListener(listener: OnItemActionListener) {
        this.listener = listener
    }

    /**
     * The diff is worked out against the current items, then the updates are sent to this adapter.
     * Only after that is items replaced, within the same call.
     */
    fun submitList(newList: List<EngagementDashboardData>) {
        val diffCallback = DashboardDiffCallback(items, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        diffResult.dispatchUpdatesTo(this)

        // From here on, bindings read the new list.
        items = newList
        // This reset is overwritten as soon as a games row binds again, because
        // GamesViewHolder.bind sets currentIndex itself.
        currentIndex = 0
    }

    override fun getItemCount() = items.size

    /**
     * The holder's class decides the bind call. SpinWheelViewHolder is the only one that also
     * receives the adapter position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is LevelUpgradeViewHolder -> {
                holder.bind(item)
            }

            is CoinViewHolder -> holder.bind(item)

            is CouponsViewHolder -> {
                holder.bind(item)
            }

            is SpinWheelViewHolder -> holder.bind(item, position)

            is GamesViewHolder -> holder.bind(item)

            is ComingSoonViewHolder -> holder.bind(item)

            is DefaultViewHolder -> holder.bind(item)
        }
    }

    /**
     * Maps the itemType code to a layout ID. For example, "4" gives R.layout.item_dash_coupons,
     * which onCreateViewHolder turns into a CouponsViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].itemType) {
            "1" -> {
                R.layout.item_engagement_profile
            }

            "2" -> {
                R.layout.item_fibe_coin
            }

            "3" -> {
                R.layout.item_spin_the_wheel
            }

            "4" -> {
                R.layout.item_dash_coupons
            }

            "5" -> {
                R.layout.item_games_slider
            }

            "6" -> {
                R.layout.item_coming_soon
            }

            else -> {
                // Any other code, including null or an empty string, gives the empty layout.
                R.layout.empty_layout
            }
        }
    }

    /**
     * Shows the coin balance tile, or a shimmer while the payload is null.
     */
    inner class CoinViewHolder(private val binding: FibeCoinItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * When the payload is null, the container is made invisible rather than hidden, so it
         * keeps its space while the shimmer shows. The click listener is only set once data
         * exists.
         */
        fun bind(engagementDashboardData: Any): FibeCoinItemBinding {
            val item = engagementDashboardData as EngagementDashboardData
            if (item.item != null) {
                ViewUtils.hideView(binding.shimmerContainer)
                ViewUtils.showView(binding.clFibeCoinContainer)
                // If the payload is a FibeCoinsDetails, availableCoinBal is turned into a string
                // and formatted as an Indian-grouped number, for example 1234567 becomes
                // 12,34,567.
                val coinsDetails = item.item as FibeCoinsDetails?
                coinsDetails?.let {
                    binding.subtitleText.text = it.availableCoinBal.toString().formatIndianNumber()
                }
                // The coin animation is set 300 ms after bind, on the root view's message queue.
                binding.root.postDelayed({
                    binding.secondLottie.setAnimation("coins_falling.lottie")
                }, 300)
                // The whole EngagementDashboardData is sent with the action, not just the coin
                // details.
                itemView.setDebouncedClickListener {
                    listener?.onItemAction("VIEW_COIN_DETAILS", engagementDashboardData)
                }

            } else {
                // Invisible rather than gone, so the row keeps its height.
                ViewUtils.invisibleView(binding.clFibeCoinContainer)
                ViewUtils.showView(binding.shimmerContainer)
            }
            return binding
        }

    }

    /**
     * Shows the profile avatar, the level badge with its three layered animations, and a
     * horizontal milestone timeline. The timeline gets a fresh MilestoneAdapter2 on every bind.
     */
    inner class LevelUpgradeViewHolder(private val binding: EngagementProfileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Does nothing at all while the payload is null. No shimmer is toggled here, unlike the
         * other rows.
         */
        fun bind(getDataModel: Any): EngagementProfileBinding {
            val item = getDataModel as EngagementDashboardData
            if (item.item != null) {
                val levelAndUpgradeDetails = item.item as LevelAndUpgradeDetails?
                levelAndUpgradeDetails?.let {
                    // The avatar URL is read from a stored preference. Glide shows the placeholder
                    // drawable while loading and on error, including when the stored value is
                    // missing.
                    val cached_url = PrefManager.getString("slifjne")
                    Glide.with(binding.root.context)
                        .load(cached_url)
                        .error(R.drawable.img_profile_placeholder)
                        .placeholder(R.drawable.img_profile_placeholder)
                        .into(binding.avatarImage)

                    // Each level sets the message text, the badge drawable and the top, mid and
                    // bottom Lottie files.
                    when (it.level) {
                        "SILVER" -> {
                            binding.messageText.setText("Silver Upgrade")
                            binding.badgeIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    (R.drawable.profile_silver_aura)
                                )
                            )
                            binding.animationThree.setAnimation("SilverTop.lottie")
                            binding.animationTwo.setAnimation("SilverMid.lottie")
                            binding.animationOne.setAnimation("SilverBottom.lottie")
                        }

                        "GOLD" -> {
                            binding.messageText.setText("Gold Upgrade")
                            binding.badgeIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    (R.drawable.profile_gold_aura)
                                )
                            )
                            binding.animationThree.setAnimation("GoldTop.lottie")
                            binding.animationTwo.setAnimation("GoldMid.lottie")
                            binding.animationOne.setAnimation("GoldBottom.lottie")
                        }
                        "BRONZE" -> {
                            binding.messageText.setText("Bronze Upgrade")
                            binding.badgeIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    (R.drawable.profile_bronze_aura)
                                )
                            )
                            binding.animationThree.setAnimation("BronzeTop.lottie")
                            binding.animationTwo.setAnimation("BronzeMid.lottie")
                            binding.animationOne.setAnimation("BronzeBottom.lottie")
                        }
                        else -> {
                            // Any level string other than SILVER, GOLD or BRONZE lands here, null
                            // included.
                            binding.messageText.setText("Platinum Upgrade")
                            binding.badgeIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    (R.drawable.profile_silver_aura)
                                )
                            )
                            binding.animationThree.setAnimation("SilverTop.lottie")
                            binding.animationTwo.setAnimation("SilverMid.lottie")
                            binding.animationOne.setAnimation("SilverBottom.lottie")
                        }
                    }
                    // Tapping the badge sends the whole dashboard item with VIEW_UPGRADE_DETAILS.
                    binding.clBadgeContainer.setDebouncedClickListener {
                        listener?.onItemAction("VIEW_UPGRADE_DETAILS", getDataModel)
                    }
                    // An empty milestone list hides the timeline with makeInvisible, so the row
                    // keeps its layout height.
                    if (it.milestones.isNotEmpty()) {
                        // Example: if the current milestone is at index 3, entries 0 to 2 whose
                        // points are "0" are dropped. If no milestone is current, indexOfFirst
                        // gives -1, so the test index <= -2 is never true and nothing is dropped.
                        val currentIndex = it.milestones.indexOfFirst { it.isCurrent }
                        // Drop zero-point milestones that lie before the current one
                        val filteredList =
                            it.milestones.filterIndexed { index, milestone ->
                                !(index <= currentIndex - 1 && milestone.points == "0")
                            }
                        binding.rvMilestones.show()
                        // A new adapter on every bind means a recycled view never shows milestones
                        // from its last item.
                        val milestoneAdapter = MilestoneAdapter2(
                            activity
                        )
                        binding.rvMilestones.adapter = milestoneAdapter
                        // The count check stops a second spacing decoration being added each time
                        // a recycled view binds again. The 4 dp spacing is converted to whole
                        // pixels.
                        if (binding.rvMilestones.itemDecorationCount == 0) binding.rvMilestones.addItemDecoration(
                            TimelineFragment(
                                activity.dipToPixels(
                                    4f
                                ).toInt()
                            )
                        )
                        // The scroll runs in the submit callback so it happens after the filtered
                        // list is in the adapter. The index is searched again in filteredList
                        // because dropping entries moves the current milestone.
                        milestoneAdapter.submitList(filteredList) {
                            val index = filteredList.indexOfFirst { it.isCurrent }
                            if (index != -1) {
                                // Found item with isCurrent = true at index
                                if (PrefManager.getBoolean("lijevsd")){
                                    binding.rvMilestones.scrollToPositionSmooth(index,false,activity)
                                }else{
                                    val index = index
                                    binding.rvMilestones.postDelayed({
                                        binding.rvMilestones.scrollToPositionSmooth(index,true,activity)
                                    }, 300)
                                    PrefManager.putBoolean("lijevsd", true)
                                }
                            } else {
                                // No item found with isCurrent = true
                                println("No item with isCurrent=true found")
                            }
                        }
                        // The milestone's action string is passed through as the type, with the
                        // whole dashboard item as data.
                        milestoneAdapter.setListener(object :
                            MilestoneAdapter2.MilestoneClickListener {
                            override fun onMilestoneSelected(s: String?) {
                                listener?.onItemAction(s, getDataModel)
                            }

                        })
                    } else {
                        binding.rvMilestones.makeInvisible()
                    }

                }
            }
            return binding
        }

    }


    /**
     * Shows up to eight vouchers in a nested list, with a "view more" link when there are more, or
     * a shimmer while there is no data.
     */
    inner class CouponsViewHolder(private val binding: ItemDashCouponsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both an empty voucher list and a null payload show the same shimmer state.
         */
        fun bind(getDataModel: Any): ItemDashCouponsBinding {
            val item = getDataModel as EngagementDashboardData
            if (item.item != null) {
                // The payload is cast to a voucher list and copied, so later trimming only touches
                // the copy. Entries may be null.
                val vouchers = ArrayList(item.item as ArrayList<Voucher?>)
                if (vouchers.size > 0) {
                    val size = 8
                    binding.rvCoupons.show()
                    binding.shimmerContainer.hide()
                    // More than 8 vouchers shows "view more" and trims the list to its first 8.
                    // This happens on a copy, so the item's own payload stays whole. With 11
                    // vouchers, indices 8 to 10 are removed from the copy.
                    if (vouchers.size > size) {
                        binding.tvViewMoreOffers.show()
                        vouchers.subList(8, vouchers.size).clear()
                    } else {
                        binding.tvViewMoreOffers.makeInvisible()
                    }
                    // A new VoucherPositionAdapter is made on every bind, so rebinding replaces
                    // the earlier voucher list.
                    val voucherAdapter =
                        VoucherPositionAdapter(binding.root.context)
                    binding.rvCoupons.adapter = voucherAdapter
                    voucherAdapter.submitList(vouchers)
                    voucherAdapter.setListener(object :
                        VoucherPositionAdapter.VoucherPositionClickListener {

                        // pos indexes the trimmed copy. Both callbacks send the single Voucher,
                        // which may be null, not the dashboard item.
                        override fun onInfoClick(pos: Int) {
                            listener?.onItemAction("OFFER_DETAILS", vouchers[pos])
                        }

                        override fun onVoucherClick(pos: Int) {
                            listener?.onItemAction("ASSIGN_COUPONS", vouchers[pos])
                        }
                    })

                    // Sends null data. The receiver is given only the action type.
                    binding.tvViewMoreOffers.setDebouncedClickListener {
                        listener?.onItemAction("VIEW_MORE_COUPONS", null)
                    }
                } else {
                    // Empty list: both the list and the link are made invisible and the shimmer is
                    // shown.
                    binding.rvCoupons.makeInvisible()
                    binding.tvViewMoreOffers.makeInvisible()
                    binding.shimmerContainer.show()
                }

            } else {
                binding.rvCoupons.makeInvisible()
                binding.tvViewMoreOffers.makeInvisible()
                binding.shimmerContainer.show()
            }

            return binding
        }

    }

    /**
     * Shows the spin-and-win tile. The spin container only appears when the reward payload says
     * the user is eligible.
     */
    inner class SpinWheelViewHolder(private val binding: SpinWheelBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * pos is accepted but not read in this method.
         */
        fun bind(getDataModel: Any, pos: Int): SpinWheelBinding2 {
            val item = getDataModel as EngagementDashboardData
            // The tile is shown and the shimmer made invisible even if the cast below yields null,
            // in which case nothing else is filled.
            if (item.item != null) {
                ViewUtils.showView(binding.clSpinWinTile)
                binding.shimmerContainer.makeInvisible()
                val rewardResponseDetails = item.item as RewardResponseDetails?
                rewardResponseDetails?.let {
                    // An isEligibleForSpin that is null counts as not eligible, because the check
                    // is == true.
                    if (it.isEligibleForSpin == true) {
                        ViewUtils.showView(binding.clSpinWinContainer)
                        binding.subtitleText.text = it.title
                        binding.labelText.text = it.remainingSpins
                        binding.btnSpinNow.setDebouncedClickListener {
                            listener?.onItemAction("SPIN_NOW", it)
                        }
                    } else {
                        // The container is hidden, while the outer tile stays visible.
                        binding.clSpinWinContainer.hide()
                    }
                }
            } else {
                // Invisible, so the tile keeps its space behind the shimmer.
                binding.clSpinWinTile.makeInvisible()
                ViewUtils.showView(binding.shimmerContainer)
            }
            return binding
        }
    }

    /**
     * Shows a one-page-at-a-time game pager that only moves through the two image buttons, with a
     * start button whose look depends on the selected game's eligibility.
     */
    inner class GamesViewHolder(private val binding: GamesSliderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A non-null but empty or null game list changes nothing, so the views keep whatever state
         * they had before.
         */
        fun bind(getDataModel: Any): GamesSliderBinding {
            val item = getDataModel as EngagementDashboardData
            if (item.item != null) {
                // The payload is cast straight to a list of games.
                val gamesList = item.item as ArrayList<GamesData>?
                if (gamesList != null && gamesList.size > 0) {
                    // The loading view is hidden and the game group shown only once at least one
                    // game is present.
                    ViewUtils.hideView(binding.lvGameLoading)
                    ViewUtils.showView(binding.groupGames)
                    // A new GameAdapter is made on every bind, so pager content never carries over
                    // from an earlier item.
                    val gameAdapter = GameAdapter(activity)
                    binding.pager.adapter = gameAdapter
                    gameAdapter.submitList(gamesList)
                    // The start page is 1 when there are three or more games, else 0. With 3 games
                    // the pager opens on the second one. Because currentIndex is shared, this also
                    // resets the position for any other games row.
                    currentIndex = if (gamesList.size > 2) 1 else 0
                    binding.pager.setCurrentItem(currentIndex, false)
                    // Swiping is turned off, so page changes come only from the click handlers
                    // below.
                    binding.pager.isUserInputEnabled = false
                    // Moves forward one page and wraps. With 3 games, index 2 goes to 0.
                    binding.imageCenter.setOnClickListener {
                        currentIndex++
                        if (currentIndex >= gameAdapter.itemCount) {
                            currentIndex = 0 // loop to first
                        }
                        binding.pager.setCurrentItem(currentIndex, false)
                    }

                    // Moves back one page and wraps. With 3 games, index 0 goes to 2.
                    binding.imageRight.setOnClickListener {
                        currentIndex--
                        if (currentIndex < 0) {
                            currentIndex = gameAdapter.itemCount - 1 // loop to last
                        }
                        binding.pager.setCurrentItem(currentIndex, false)
                    }
                    // A tap on a game image is forwarded and logged only when the game is non-null
                    // and eligible. Ineligible taps are ignored.
                    gameAdapter.setListener(object : GameAdapter.GameClickListener {
                        override fun onGameClick(s: String?, game: GamesData?) {
                            if (game != null && game.isEligible) {
                                listener?.onItemAction(s, game)
                                DataLakeLogger.logEvent(AppContextHolder.getAppContext(), "GAME_VIA_IMAGE")
                            }
                        }
                    })

                    // The title and button look come from the game at the start page and are not
                    // refreshed when the page changes.
                    if (gamesList[currentIndex].isEligible) {
                        binding.btnStartGame.setAnimation("StartButton.lottie")
                        binding.textTitle.text = "Use 100 SparkCoins to play and win"
                    } else {
                        binding.textTitle.text = "You have exhausted daily play limit"
                        binding.btnStartGame.setImageRes(R.drawable.startdisabledbutton)
                    }
                    // Reads pager.currentItem when the tap happens, not currentIndex, so it acts
                    // on the page actually shown. The action and the log event both go through
                    // only for an eligible game.
                    binding.btnStartGame.setDebouncedClickListener {
                        // The start button does nothing unless the game on the pager's current
                        // page is eligible.
                        if (gamesList[binding.pager.currentItem].isEligible) {
                            listener?.onItemAction(
                                "START_GAME",
                                gamesList[binding.pager.currentItem]
                            )
                            DataLakeLogger.logEvent(AppContextHolder.getAppContext(), "GAME_VIA_START")
                        }
                    }

                }

            } else {
                // Null payload: the loading view is shown and the game group hidden.
                ViewUtils.showView(binding.lvGameLoading)
                ViewUtils.hideView(binding.groupGames)
            }
            return binding
        }
    }

    /**
     * Fallback holder for unknown item types. bind leaves the inflated empty layout as it is.
     */
    inner class DefaultViewHolder(private val binding: EmptyLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: Any): EmptyLayoutBinding {

            return binding
        }
    }

    /**
     * Holder for the "6" rows. The layout is static, so bind only returns the binding.
     */
    inner class ComingSoonViewHolder(private val binding: ComingSoonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: Any): ComingSoonItemBinding {

            return binding
        }

    }

    /**
     * Type strings sent by this adapter include VIEW_COIN_DETAILS, VIEW_UPGRADE_DETAILS,
     * OFFER_DETAILS, ASSIGN_COUPONS, VIEW_MORE_COUPONS, SPIN_NOW and START_GAME. Milestone and
     * game clicks pass through their own strings. data may be a dashboard item, a Voucher, a
     * GamesData, the spin click's value or null.
     */
    interface OnItemActionListener {
        fun onItemAction(type: String?, data: Any?)
    }

    /**
     * Compares the two lists by position for DiffUtil.
     */
    open class DashboardDiffCallback(
        private val oldList: List<EngagementDashboardData>,
        private val newList: List<EngagementDashboardData>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Identity here is full equality of EngagementDashboardData. A row whose payload changes
         * is therefore not seen as the same item, and DiffUtil reports it as removed and inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Uses the same equality as areItemsTheSame. This check only runs for pairs that test
         * equal, so it always returns true for them.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition] // Compare content
        }
    }

}
