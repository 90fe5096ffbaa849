/*
 * Shows payment status rows purely through data binding: each item is assigned to the layout's
 * data variable and written at once. There are no listeners or view logic beyond that, and
 * submitList updates are diffed by the row text.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InstantCashPaymentStatusBinding
import com.obdetra.android.models.PaymentStatusData

@Suppress("DEPRECATION")
class PaymentStatusAdapter :
    ListAdapter<PaymentStatusData, PaymentStatusAdapter.PaymentStatusViewHolder>(PaymentStatusDiffCallback()) {

    override fun onBindViewHolder(holder: PaymentStatusViewHolder, position: Int) {
        val paymentStatusData = getItem(position)
        holder.bind(paymentStatusData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentStatusViewHolder {
        val binding = InstantCashPaymentStatusBinding.inflate(LayoutInflater.from(
            parent.context), parent, false)
        return PaymentStatusViewHolder(binding)
    }

    inner class PaymentStatusViewHolder(private val binding: InstantCashPaymentStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: PaymentStatusData): InstantCashPaymentStatusBinding {
            // Everything the row shows comes from binding expressions on data;
            // executePendingBindings applies them before the row is drawn, so a recycled row does
            // not show its previous item.
            binding.data = itemData
            binding.executePendingBindings()
            return binding
        }
    }


    class PaymentStatusDiffCallback : DiffUtil.ItemCallback<PaymentStatusData>() {
        override fun areItemsTheSame(oldItem: PaymentStatusData,
            newItem: PaymentStatusData): Boolean {
            // Rows are matched by text, so two entries with the same text are treated as the same
            // row and items should have distinct text.
            return oldItem.text == newItem.text
        }

        override fun areContentsTheSame(oldItem: PaymentStatusData,
            newItem: PaymentStatusData): Boolean {
            // Relies on PaymentStatusData.equals to decide whether a matched row must be rebound.
            return oldItem == newItem
        }
    }
}
