/*
 * Presents OrderTenureData choices as a ListAdapter list keyed by orderId, binding each choice
 * through data binding. A tap on a choice forwards its position and data to the
 * ItemPositionListener. The adapter holds no selection state of its own, so a new selection shows
 * only once a new list is submitted.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCheckoutTenureChooseBinding
import app.listeners.ItemPositionListener
import app.util.setDebouncedClickListener
import com.obdetra.android.models.responses.OrderTenureData

class OrderTenureAdapter(private val onItemPositionListeners: ItemPositionListener) : ListAdapter<OrderTenureData, OrderTenureAdapter.OrderTenureViewHolder>(OrderTenureDiffCallback()) {

    inner class OrderTenureViewHolder(private val binding: ItemCheckoutTenureChooseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: OrderTenureData, position: Int): ItemCheckoutTenureChooseBinding {
            return binding.apply {
                setTenureData(itemData)
                executePendingBindings()
                mainView.setDebouncedClickListener {
                    // A tap on the choice already marked selected does nothing, so the listener
                    // hears only about changes. The position sent is the one captured when the row
                    // was bound.
                    if (!itemData.selected)
                        onItemPositionListeners.onItemPositionChanged(position, itemData)
                }
            }
        }
    }

    class OrderTenureDiffCallback : DiffUtil.ItemCallback<OrderTenureData>() {

        override fun areItemsTheSame(oldItem: OrderTenureData, newItem: OrderTenureData): Boolean {
            return oldItem.orderId == newItem.orderId
        }

        override fun areContentsTheSame(oldItem: OrderTenureData, newItem: OrderTenureData): Boolean {
            // A row is rebound only when its new OrderTenureData is not equal to the old one.
            return oldItem == newItem
        }

    }

    override fun onBindViewHolder(holder: OrderTenureViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTenureViewHolder {
        return OrderTenureViewHolder(ItemCheckoutTenureChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
