/*
 * Shows selectable rating items through data binding and reports a tapped row's position to an
 * ItemPositionListener. onCreateViewHolder inflates one binding per holder and onBindViewHolder
 * passes both the item and its position to bind, which sets the rating variable and installs the
 * click listener. DiffUtil pairs rows by their rating value.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NpsRatingItemBinding
import app.listeners.ItemPositionListener
import app.util.setDebouncedClickListener
import com.obdetra.android.models.RatingData

@Suppress("DEPRECATION")
class RatingAdapter(val onItemPositionListeners: ItemPositionListener) :
    ListAdapter<RatingData, RatingAdapter.RatingViewHolder>(RatingDiffCallback()) {

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        val ratingData = getItem(position)
        holder.bind(ratingData, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val binding = NpsRatingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        return RatingViewHolder(binding)
    }

    inner class RatingViewHolder(private val binding: NpsRatingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * position is captured when bind runs and stored in the click listener.
         */
        fun bind(itemData: RatingData, position: Int): NpsRatingItemBinding {
            binding.rating = itemData
            binding.executePendingBindings()

            // The listener reports the position from the last bind, not one read at tap time, so
            // it matches the item shown only while the row has not moved since it was bound.
            binding.root.setDebouncedClickListener {
                onItemPositionListeners.onItemClick(position)
            }

            return binding
        }
    }


    class RatingDiffCallback : DiffUtil.ItemCallback<RatingData>() {
        override fun areItemsTheSame(oldItem: RatingData, newItem: RatingData): Boolean {
            // Items with equal rating values are treated as the same row, so each rating should
            // appear at most once in the list.
            return oldItem.rating == newItem.rating
        }

        override fun areContentsTheSame(oldItem: RatingData, newItem: RatingData): Boolean {
            return oldItem == newItem
        }
    }
}
