/*
 * Shows NPS answer options through a ListAdapter, so submitted lists are diffed off the main
 * thread, and each row is bound through data binding. Tapping a row hands its position and option
 * to the ItemPositionListener through onOptionToggled. The adapter keeps no selection state of its
 * own.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNpsSelectionBinding
import app.listeners.ItemPositionListener
import app.util.setDebouncedClickListener
import com.obdetra.android.models.NpsSelectionData

class NpsSelectionAdapter(private val clickListeners: ItemPositionListener) :
    ListAdapter<NpsSelectionData, NpsSelectionAdapter.NpsSelectionViewHolder>(NpsSelectionDiffCallback()) {

    override fun onBindViewHolder(holder: NpsSelectionViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NpsSelectionViewHolder {
        val binding = ItemNpsSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NpsSelectionViewHolder(binding)
    }

    inner class NpsSelectionViewHolder(private val binding: ItemNpsSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * executePendingBindings applies the new option at once, so the row shows it immediately
         * rather than on the next frame.
         */
        fun bind(itemData: NpsSelectionData, position: Int): ItemNpsSelectionBinding {
            binding.setNpsSelection(itemData)
            binding.executePendingBindings()

            // The local function captures the position and option from this bind and is passed by
            // reference as the debounced click handler.
            fun onNpsItemClicked() {
                clickListeners.onOptionToggled(position, itemData)
            }

            itemView.setDebouncedClickListener(listener = ::onNpsItemClicked)
            return binding
        }

    }

    /**
     * areContentsTheSame requires the whole objects to be equal, while areItemsTheSame compares value alone.
     */
    class NpsSelectionDiffCallback : DiffUtil.ItemCallback<NpsSelectionData>() {
        override fun areContentsTheSame(oldItem: NpsSelectionData, newItem: NpsSelectionData): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: NpsSelectionData, newItem: NpsSelectionData): Boolean {
            return oldItem.value == newItem.value
        }
    }
}
