/*
 * Lists milestones through a ListAdapter, using MilestoneDiffCallback to diff submitted lists.
 * Each row is bound according to whether its milestone is completed, current or locked. Only the
 * current milestone gets an active call-to-action button, which logs an analytics event and then
 * reports a selection to the listener set by setListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.databinding.RollerCoasterItemBinding
import app.util.DataLakeLogger
import app.util.hide
import app.util.makeInvisible
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.Milestone

class MilestoneAdapter2(private val context: Context) :
    ListAdapter<Milestone, RecyclerView.ViewHolder>(MilestoneDiffCallback()) {

    private var listener: MilestoneClickListener? = null

    fun setListener(listener: MilestoneClickListener) {
        this.listener = listener
    }

    interface MilestoneClickListener {
        fun onMilestoneSelected(milestone: String?)
    }

    /**
     * Returns a layout id as the view type, so booster milestones are kept in their own recycling
     * pool. onCreateViewHolder inflates the same binding for either type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).milestoneType == "BOOSTER_MILESTONE") {
            R.layout.item_milestone_major
        } else {
            R.layout.item_milestone
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MilestoneViewHolder(
            RollerCoasterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val milestone = getItem(position)
        if (holder is MilestoneViewHolder) {
            holder.bind(milestone, position)
        }
    }

    /**
     * Two milestones count as the same item only when they are equal. For such pairs, the contents
     * are treated as unchanged when their levelName values match.
     */
    class MilestoneDiffCallback : DiffUtil.ItemCallback<Milestone>() {
        override fun areItemsTheSame(oldItem: Milestone, newItem: Milestone): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Milestone, newItem: Milestone): Boolean {
            return oldItem.levelName == newItem.levelName
        }
    }

    inner class MilestoneViewHolder(private val binding: RollerCoasterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Milestone, i: Int) = binding.apply {
            // Flushes pending data-binding work so the views are up to date before their
            // visibility and text are changed below.
            executePendingBindings()
            // Completed, current and locked milestones each show a different set of views
            if (data.isCompleted) {
                tvCoinNumbers.show()
                ivCoin.show()
                ivCart.makeInvisible()
                ctaNextAction.hide()
                tvCoinNumbers.text = data.points
                ivCoin.setImageResource(R.drawable.ic_coin_big)
            } else if (data.isCurrent) {
                tvCoinNumbers.makeInvisible()
                ivCoin.makeInvisible()
                ivCart.show()
                ctaNextAction.show()
                ctaNextAction.text = data.cta
                // The points text is cleared in both non-completed branches, so a recycled row
                // does not keep the points of a milestone bound to it earlier.
                tvCoinNumbers.text = ""
                // The click listener is attached only in this branch. In the other two states the
                // button is hidden.
                ctaNextAction.setDebouncedClickListener {
                    DataLakeLogger.logEventDefaults(AppContextHolder.getAppContext(), "NAVIGATE_TO_MILESTONE")
                    // Always reports the fixed string "MILESTONE" rather than any value taken from
                    // the milestone.
                    listener?.onMilestoneSelected("MILESTONE")
                }
            } else {
                tvCoinNumbers.makeInvisible()
                ivCoin.show()
                ivCart.makeInvisible()
                ctaNextAction.hide()
                tvCoinNumbers.text = ""
                ivCoin.setImageResource(R.drawable.ic_coin_locked_big)
            }
        }
    }
}
