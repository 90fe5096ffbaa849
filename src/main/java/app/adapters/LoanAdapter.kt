/*
 * Lists loans from the list given to submitList, binding each Loan into the row layout's loan
 * variable and routing a tap anywhere on the row to the CreditCardActionHandler with that loan.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listeners.CreditCardActionHandler
import app.databinding.ItemLoanStateBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.models.responses.Loan

class LoanAdapter(private val onItemClickListeners: CreditCardActionHandler) :
    ListAdapter<Loan, LoanAdapter.LoanViewHolder>(LoanDiffCallback()) {

    inner class LoanViewHolder(val binding: ItemLoanStateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: Loan) = binding.apply {
            binding.loan = itemData
            // Applies the new loan to the views now, before the row is drawn, rather than on the
            // next frame.
            binding.executePendingBindings()
            // The whole row, not a single button, takes the click.
            itemView.setDebouncedClickListener (listener = {
                onItemClickListeners.onItemClick(itemData)
            })
        }
    }

    override fun onBindViewHolder(holder: LoanViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanViewHolder {
        val itemBinding =
            ItemLoanStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoanViewHolder(itemBinding)
    }


    class LoanDiffCallback : DiffUtil.ItemCallback<Loan>() {
        override fun areItemsTheSame(oldItem: Loan, newItem: Loan): Boolean {
            // loanNumber is the identity key, so a loan whose fields change but whose number stays
            // the same is updated in place through areContentsTheSame.
            return oldItem.loanNumber == newItem.loanNumber
        }

        override fun areContentsTheSame(oldItem: Loan, newItem: Loan): Boolean {
            return oldItem == newItem
        }
    }

}
