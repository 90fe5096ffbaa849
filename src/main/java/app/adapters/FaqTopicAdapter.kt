/*
 * Lists FAQ topics through ListAdapter, which diffs each submitted list against the previous one
 * using FaqTopicDiffCallback and rebinds only the rows it finds changed. Each row hands its topic
 * to the layout's data binding. A tap reports only the row's position to the ItemPositionListener
 * passed in, not the topic itself, so the listener must resolve the position against the same
 * list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FaqTopicItemBinding
import app.listeners.ItemPositionListener
import app.util.setDebouncedClickListener
import com.obdetra.android.models.FaqTopicData

class FaqTopicAdapter(private val onItemPositionListeners: ItemPositionListener) :
    ListAdapter<FaqTopicData, FaqTopicAdapter.FaqTopicViewHolder>(FaqTopicDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FaqTopicAdapter.FaqTopicViewHolder {
        val binding =
            FaqTopicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqTopicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqTopicViewHolder, position: Int) {
        // The click reports the adapter position looked up when the row is tapped.
        holder.bind(getItem(position), position)
    }

    inner class FaqTopicViewHolder(private val binding: FaqTopicItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: FaqTopicData, position: Int) = binding.apply {
            topic = itemData
            executePendingBindings()
            // The listener is set on every bind, replacing the one left on the recycled view by an
            // earlier topic.
            binding.clMain.setDebouncedClickListener {
                // Reports the position looked up at click time, not the one given at the last
                // bind.
                val currentPosition = adapterPosition
                // NO_POSITION occurs when the row has been removed or a data change is still
                // waiting for layout; the tap is then dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemPositionListeners.setItem(currentPosition)
                }
            }
        }
    }

    class FaqTopicDiffCallback : DiffUtil.ItemCallback<FaqTopicData>() {
        override fun areItemsTheSame(oldItem: FaqTopicData, newItem: FaqTopicData): Boolean {
            // Identity is decided by equals, so a topic that differs in any compared field counts
            // as a different item (a remove plus an insert), not an updated row.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FaqTopicData, newItem: FaqTopicData): Boolean {
            // Called only for pairs that areItemsTheSame accepted; here only isSelected decides
            // whether such a row is rebound.
            return oldItem.isSelected == newItem.isSelected
        }
    }
}
