/*
 * Shows ActiveOrder rows through ListAdapter, which diffs each submitted list with
 * ActiveOrderDiffCallback and rebinds only the rows whose content changed. Each row is a
 * CheckoutItemBinding filled by data binding. Each row has two click targets, and both report to
 * the CreditCardActionHandler passed in, keyed by the order's orderValueLogId.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckoutItemBinding
import app.listeners.CreditCardActionHandler
import app.util.setDebouncedClickListener
import com.obdetra.android.models.responses.ActiveOrder

class ActiveOrderAdapter(
    val onItemClickListeners: CreditCardActionHandler
) : ListAdapter<ActiveOrder, ActiveOrderAdapter.ActiveOrderViewHolder>(ActiveOrderDiffCallback()) {

    inner class ActiveOrderViewHolder(private val binding: CheckoutItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings applies the item's values right away, so the row is drawn with
         * them before it is measured. The whole row reports the item itself, while the delete icon
         * reports the position captured at bind time. The icon shows only when
         * showDeactivateButton is true.
         */
        fun bind(itemData: ActiveOrder, position: Int): CheckoutItemBinding {
            return binding.apply {
                setActiveOrder(itemData)
                executePendingBindings()
                imgDelete.visibility = if (itemData.showDeactivateButton)
                    View.VISIBLE
                else
                    View.GONE
                itemView.setDebouncedClickListener {
                    onItemClickListeners.onOrderAction(itemData, itemData.orderValueLogId)
                }
                imgDelete.setDebouncedClickListener {
                    onItemClickListeners.onOrderAction(position, itemData.orderValueLogId)
                }
            }
        }
    }

    class ActiveOrderDiffCallback : DiffUtil.ItemCallback<ActiveOrder>() {

        /**
         * Rows are matched by orderValueLogId, so an order whose other fields change is updated in
         * place rather than removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: ActiveOrder, newItem: ActiveOrder): Boolean {
            return oldItem.orderValueLogId == newItem.orderValueLogId
        }

        override fun areContentsTheSame(oldItem: ActiveOrder, newItem: ActiveOrder): Boolean {
            return oldItem == newItem
        }

    }

    override fun onBindViewHolder(holder: ActiveOrderViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveOrderViewHolder {
        return ActiveOrderViewHolder(CheckoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
