/*
 * Renders a list of milestones in a RecyclerView as rows along a rail track, with one layout for
 * ordinary milestones and another for booster milestones. getItemViewType returns the layout
 * resource for an item, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * hands the item to that holder's bind. Each bind fills in the texts and wires click handlers that
 * call the shared listener, then picks a visual state: completed first, then current, otherwise
 * locked. Clicks do nothing until setListener has been called, and DiffUtil matches rows by
 * levelName.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMilestoneBinding
import app.databinding.MilestoneMajorItemBinding
import app.util.ViewUtils
import app.util.hide
import app.util.makeInvisible
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.Milestone

/**
 * The context is used only to load drawables inside the inner view holders.
 */
class MilestoneAdapter(private val context: Context) :
    ListAdapter<Milestone, RecyclerView.ViewHolder>(MilestoneDiffCallback()) {

    /**
     * The listener is read when a click happens, not when a row is bound, so setting it later also
     * affects rows already on screen.
     */
    private var listener: OnActionListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Any other holder type is left unbound; onCreateViewHolder only ever creates these two
        // types.
        if (holder is MilestoneViewHolder) {
            holder.bind(item, position)
        } else if (holder is BoosterViewHolder) {
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This relies on getItemViewType returning layout ids: any value other than
        // item_milestone, including item_milestone_major, gets the booster layout.
        return if (viewType == R.layout.item_milestone) {
            val binding = ItemMilestoneBinding.inflate(inflater, parent, false)
            MilestoneViewHolder(binding)
        } else {
            val binding = MilestoneMajorItemBinding.inflate(inflater, parent, false)
            BoosterViewHolder(binding)
        }
    }

    fun setListener(listener: OnActionListener) {
        this.listener = listener
    }

    // The view type is the layout resource used for the row.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // For example, milestoneType "BOOSTER_MILESTONE" gives item_milestone_major and a
        // BoosterViewHolder, while null or any other string gives the standard row.
        return if (item.milestoneType == "BOOSTER_MILESTONE") {
            R.layout.item_milestone_major
        } else {
            R.layout.item_milestone
        }
    }

    /**
     * Callers receive an action string and a card type; the claim-now button passes levelName as
     * the action string.
     */
    interface OnActionListener {
        fun onAction(actionType: String?, fibeCardType: String?)
    }

    class MilestoneDiffCallback : DiffUtil.ItemCallback<Milestone>() {

        override fun areItemsTheSame(oldItem: Milestone, newItem: Milestone): Boolean {
            // Rows are identified by levelName alone, so two milestones with equal levelName count
            // as the same row, and renaming a level is seen as a removal plus an insertion.
            return oldItem.levelName == newItem.levelName
        }

        override fun areContentsTheSame(oldItem: Milestone, newItem: Milestone): Boolean {
            // Equality as defined by Milestone.equals decides whether a matched row is rebound.
            return oldItem == newItem
        }
    }

    inner class MilestoneViewHolder(private val binding: ItemMilestoneBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Position is used only to decide whether the start of the rail is drawn.
         */
        fun bind(data: Milestone, position: Int): ItemMilestoneBinding {
            binding.executePendingBindings()

            binding.tvMilestoneName.text = data.levelDisplayText
            binding.tvCoinEarned.text = data.levelDisplaySubtext
            // A null cta leaves the button with empty text rather than stale text from a recycled
            // row.
            binding.btnAction.text = data.cta ?: ""

            // The lambda captures this bind's data, so a click reports the item that was last
            // bound to this row.
            binding.btnAction.setDebouncedClickListener {
                listener?.onAction(data.actionType, data.fibeCardType)
            }
            // The claim-now button sends levelName in place of actionType.
            binding.tvClaimNow.setDebouncedClickListener {
                listener?.onAction(data.levelName, data.fibeCardType)
            }

            // Only the first row shows the rail start; the else branch is needed because a
            // recycled holder may still show it.
            if (position == 0) {
                show(binding.ivRailTrackStart)
            } else {
                hide(binding.ivRailTrackStart)
            }

            when {
                // Order matters: an item flagged both completed and current is drawn as completed.
                // Every branch sets the visibility of each state-dependent view, so nothing
                // carries over from a recycled row.
                data.isCompleted -> {
                    binding.topContainer.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_milestone_rounded_rectangle
                    )

                    ViewUtils.setTextColorRes(binding.tvMilestoneName, R.color.white)
                    ViewUtils.setTextColorRes(binding.tvCoinEarned, R.color.coin_won)
                    binding.tvCoinEarned.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_coin),
                        null, null, null
                    )
                    binding.tvMilestoneName.setText(data.levelDisplayText)

                    show(binding.tvCoinEarned)
                    hide(binding.tvCoinNumber)
                    show(binding.ivRailTrackStatus)

                    // A finished stage shows the done icon and the unlock image with no action.
                    // Otherwise the pending icon is shown with one action.
                    if (data.isStageCompleted) {
                        binding.ivRailTrackStatus.setImageResource(R.drawable.ic_milestone_done)

                        hide(binding.tvClaimNow)
                        hide(binding.btnAction)

                        show(binding.ivUnlock)
                        binding.ivUnlock.setImageResource(R.drawable.ic_unlock)
                    } else {
                        hide(binding.ivUnlock)
                        binding.ivRailTrackStatus.setImageResource(R.drawable.ic_milestone_pending)
                        // Only the PERMISSIONS level offers the claim-now text; for example, any
                        // other unfinished level shows btnAction instead.
                        if (data.levelName == "PERMISSIONS") {
                            show(binding.tvClaimNow)
                            hide(binding.btnAction)
                        } else {
                            hide(binding.tvClaimNow)
                            show(binding.btnAction)
                        }
                    }

                    show(binding.trackTeal)
                    hide(binding.trackGrey)
                }

                // The current row shows the boat icon and both the teal and grey track segments,
                // marking where progress stops.
                data.isCurrent -> {
                    binding.topContainer.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_milestone_rounded_rectangle_current
                    )

                    ViewUtils.setTextColorRes(binding.tvMilestoneName, R.color.white)
                    show(binding.tvCoinEarned)
                    ViewUtils.setTextColorRes(binding.tvCoinEarned, R.color.coin_won)
                    binding.tvCoinEarned.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_coin),
                        null, null, null
                    )

                    hide(binding.tvCoinNumber)
                    // The points text is set even though the view has just been hidden.
                    binding.tvCoinNumber.text = data.points

                    show(binding.ivRailTrackStatus)
                    binding.ivRailTrackStatus.setImageResource(R.drawable.ic_boat)

                    show(binding.trackTeal)
                    show(binding.trackGrey)

                    // ivUnlock is hidden here and may be shown again just below, depending on
                    // isStageCompleted.
                    hide(binding.ivUnlock)
                    hide(binding.tvClaimNow)

                    if (data.isStageCompleted) {
                        hide(binding.btnAction)
                        show(binding.ivUnlock)
                        binding.ivUnlock.setImageResource(R.drawable.ic_unlock)
                    } else {
                        show(binding.btnAction)
                        hide(binding.ivUnlock)
                        // The lock image is set while ivUnlock is hidden, so it is ready if the
                        // view is later shown.
                        binding.ivUnlock.setImageResource(R.drawable.ic_lock_big)
                    }
                }

                else -> {
                    // Locked state, reached when the item is neither completed nor current: grey
                    // text, locked coin icon, grey track only, and a lock with no action.
                    binding.topContainer.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_milestone_rounded_rectangle_locked
                    )

                    ViewUtils.setTextColorRes(binding.tvMilestoneName, R.color.text_2)
                    show(binding.tvCoinEarned)
                    ViewUtils.setTextColorRes(binding.tvCoinEarned, R.color.text_2)
                    binding.tvCoinEarned.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_coin_locked),
                        null, null, null
                    )

                    hide(binding.tvCoinNumber)
                    makeInvisible(binding.ivRailTrackStatus)
                    hide(binding.trackTeal)
                    show(binding.trackGrey)

                    hide(binding.btnAction)
                    show(binding.ivUnlock)
                    hide(binding.tvClaimNow)

                    binding.ivUnlock.setImageResource(R.drawable.ic_lock_big)
                }
            }

            return binding
        }
    }

    /**
     * Same state logic as the standard row, but without the rail start or the claim-now button.
     */
    inner class BoosterViewHolder(private val binding: MilestoneMajorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Position is not used in this layout.
         */
        fun bind(data: Milestone, position: Int): MilestoneMajorItemBinding {
            binding.executePendingBindings()

            binding.valueText.text = data.levelDisplayText
            binding.tvCoinNumbers.text = data.levelDisplaySubtext
            binding.tvCoinNumber.text = data.points
            binding.btnAction.text = data.cta ?: ""

            binding.btnAction.setDebouncedClickListener {
                listener?.onAction(data.actionType, data.fibeCardType)
            }

            when {
                data.isCompleted -> {
                    show(binding.tvCoinNumbers)
                    makeInvisible(binding.tvCoinNumber)
                    // ic_lock_bg is set before the branch so that a completed stage shows it once
                    // ivUnlock becomes visible.
                    binding.ivUnlock.setImageResource(R.drawable.ic_lock_bg)

                    show(binding.trackTeal)
                    hide(binding.trackGrey)
                    show(binding.ivRailTrackStatus)

                    if (data.isStageCompleted) {
                        binding.ivRailTrackStatus.setImageResource(R.drawable.ic_milestone_done)
                        hide(binding.btnAction)
                        show(binding.ivUnlock)
                    } else {
                        binding.ivRailTrackStatus.setImageResource(R.drawable.ic_milestone_pending)
                        show(binding.btnAction)
                        hide(binding.ivUnlock)
                    }
                }
                data.isCurrent -> {
                    show(binding.tvCoinNumbers)
                    show(binding.ivRailTrackStatus)

                    makeInvisible(binding.tvCoinNumber)
                    binding.ivRailTrackStatus.setImageResource(R.drawable.ic_boat)

                    show(binding.trackTeal)
                    show(binding.trackGrey)

                    // A finished stage swaps the action button for the ic_lock_bg image; otherwise
                    // the button shows and the booster lock image is set behind it.
                    if (data.isStageCompleted) {
                        hide(binding.btnAction)
                        show(binding.ivUnlock)
                        binding.ivUnlock.setImageResource(R.drawable.ic_lock_bg)
                    } else {
                        show(binding.btnAction)
                        hide(binding.ivUnlock)
                        binding.ivUnlock.setImageResource(R.drawable.ic_booster_lock)
                    }
                }
                else -> {
                    // Locked booster rows keep the subtext visible but hide the points, the status
                    // icon and the teal track.
                    show(binding.tvCoinNumbers)

                    makeInvisible(binding.tvCoinNumber)
                    makeInvisible(binding.ivRailTrackStatus)

                    hide(binding.trackTeal)
                    show(binding.trackGrey)

                    binding.ivUnlock.setImageResource(R.drawable.ic_booster_lock)

                    hide(binding.btnAction)
                    show(binding.ivUnlock)
                }
            }
            // The down arrow is hidden in every state, after the state branches have run.
            hide(binding.ivDownArrow)

            return binding
        }
    }
}
