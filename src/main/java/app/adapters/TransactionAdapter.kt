/*
 * Displays Transaction items as rows through ListAdapter; each submitted list is diffed against
 * the previous one with TransactionDiffCallback. Each row passes its transaction to the layout's
 * data binding variable, which renders the fields. executePendingBindings applies the values at
 * once, so the row is measured with its content.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLoanDetailsBinding
import com.obdetra.android.models.responses.Transaction

class TransactionAdapter :
    ListAdapter<Transaction, TransactionAdapter.TransactionViewHolder>(TransactionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding =
            ItemLoanDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class TransactionViewHolder(private val binding: ItemLoanDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: Transaction) = binding.apply {
            transaction = itemData
            executePendingBindings()
        }
    }

    class TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {
        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            // Identity comes from equals, so any field equals compares makes two transactions
            // separate items.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            // Only the amount is compared, so a difference in any other field is not treated as a
            // content change.
            return oldItem.transactionAmount == newItem.transactionAmount
        }
    }
}
