/*
 * Lists ProductWiseData loans in repayment rows, each with a Pay Now control and a tap target on
 * the whole row. Rows are bound through data binding. Both clicks go to the ItemPositionListener
 * given at construction, with the row's current adapter position. ListAdapter diffs each submitted
 * list with ProductWiseDiffCallback.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.models.responses.ProductWiseData
import app.databinding.ItemRepaymentCustomerLevelLoanBinding
import app.listeners.ItemPositionListener
import app.util.setDebouncedClickListener

class ProductWiseAdapter(
    private val listener: ItemPositionListener
) : ListAdapter<ProductWiseData, ProductWiseAdapter.ProductWiseViewHolder>(ProductWiseDiffCallback()) {

    override fun onBindViewHolder(holder: ProductWiseViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductWiseViewHolder {
        val binding = ItemRepaymentCustomerLevelLoanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductWiseViewHolder(binding)
    }

    inner class ProductWiseViewHolder(
        private val binding: ItemRepaymentCustomerLevelLoanBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * i is the position at bind time. Both listeners read the current adapter position
         * when clicked, so a shifted row reports its present index.
         */
        fun bind(itemData: ProductWiseData, i: Int) = binding.apply {
            productData = itemData
            executePendingBindings()
            // Listeners are set again on every bind, which replaces the ones left from the view's
            // earlier item.
            tvPayNow.setOnClickListener {
                val pos = adapterPosition
                // NO_POSITION means the row is being removed or the list is between updates. In
                // that case the click is dropped, so the listener never gets -1.
                if (pos != RecyclerView.NO_POSITION) listener.OnRepayClick(tvPayNow, pos)
            }
            itemView.setDebouncedClickListener() {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.onClick(pos)
            }
        }
    }

    class ProductWiseDiffCallback : DiffUtil.ItemCallback<ProductWiseData>() {

        /**
         * Items match only when they are equal as whole objects. For matched pairs, the contents
         * check then compares nextDueDate alone.
         */
        override fun areItemsTheSame(
            oldItem: ProductWiseData,
            newItem: ProductWiseData
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ProductWiseData,
            newItem: ProductWiseData
        ): Boolean =
            oldItem.nextDueDate == newItem.nextDueDate
    }
}
