/*
 * Shows JourneyStatus entries in referral history rows, bound through data binding, with a divider
 * above every row but the first. ListAdapter diffs each submitted list with
 * JourneyStatusDiffCallback. onCreateViewHolder inflates a row, and onBindViewHolder passes the
 * item and its index to bind.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.models.responses.JourneyStatus
import app.databinding.ReferralHistoryItemBinding
import app.util.hideView
import app.util.showView

class JourneyStatusAdapter :
    ListAdapter<JourneyStatus, JourneyStatusAdapter.JourneyStatusViewHolder>(JourneyStatusDiffCallback()) {

    override fun onBindViewHolder(holder: JourneyStatusViewHolder, position: Int) {
        holder.bind(getItem(position),position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JourneyStatusViewHolder {
        val binding = ReferralHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return JourneyStatusViewHolder(binding)
    }

    inner class JourneyStatusViewHolder(
        private val binding: ReferralHistoryItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData : JourneyStatus, i: Int) = binding.apply {
            journeyStatus = itemData
            // Applies the journeyStatus variable now, so the row shows its data in this frame and
            // not after the next binding pass.
            executePendingBindings()
            // The first row has no divider above it
            if (i ==0){
                viewDivider.hideView()
            }else{
                viewDivider.showView()
            }
        }
    }

    class JourneyStatusDiffCallback : DiffUtil.ItemCallback<JourneyStatus>() {

        /**
         * Two entries count as the same item only when they are equal as whole objects. For such
         * pairs, the contents check then compares journeyStatus alone.
         */
        override fun areItemsTheSame(oldItem: JourneyStatus, newItem: JourneyStatus): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: JourneyStatus, newItem: JourneyStatus): Boolean =
            oldItem.journeyStatus == newItem.journeyStatus
    }
}
