/*
 * Shows a list of AboutUsData rows and passes a tap on a row to the menu listener with that row's
 * title. ListAdapter diffs each submitted list through DiffCallback, onCreateViewHolder inflates
 * one data-bound item layout per holder, and bind puts the item on the binding and sets the row's
 * click handler.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AboutUsItemBinding
import app.listeners.MenuClickListeners
import app.util.setDebouncedClickListener
import com.obdetra.android.models.AboutUsData

class AboutUsAdapter(private val onMenuClickListeners: MenuClickListeners) :
    ListAdapter<AboutUsData, AboutUsAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = AboutUsItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: AboutUsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: AboutUsData): AboutUsItemBinding {
            return binding.apply {
                aboutUs = itemData
                // Applies the new item to the views in this pass rather than on the next frame, so
                // a recycled row does not briefly keep the previous item's values.
                executePendingBindings()
                itemView.setDebouncedClickListener {
                    onMenuClickListeners.openMenuItem(itemData.title)
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AboutUsData>() {
        /**
         * Rows are matched by title alone, so two items with the same title are treated as one
         * item; the click handler likewise identifies a row only by its title.
         */
        override fun areItemsTheSame(oldItem: AboutUsData, newItem: AboutUsData) =
            oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: AboutUsData, newItem: AboutUsData) = oldItem == newItem
    }
}
