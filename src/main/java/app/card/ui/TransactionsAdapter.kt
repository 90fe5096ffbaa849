/*
 * Lists card transactions through a ListAdapter fed by submitList. Each row binds the transaction
 * details through data binding. It then looks up the transaction's mcc in the mccBreakup of
 * statusDetails to pick a category icon. A convert-to-EMI label is shown only when the adapter has
 * EMI enabled and the transaction's emiEligibility is "E". Tapping a row passes the item, the
 * resolved icon resource and an empty string to goToScreen.
 */
package app.card.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CurrentStatementItemBinding
import app.util.getCategoryIcon
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.credit_card.models.responses.MccBreakUp
import com.obdetra.android.credit_card.models.responses.TransactionsList

class TransactionsAdapter(
    private val emiEnabled: Boolean,
    private val goToScreen: (TransactionsList, Int, String) -> Unit,
    val statusDetails: CcStatusDetailsResponse?
) : ListAdapter<TransactionsList, TransactionsAdapter.ViewHolder>(DiffCallback()) {
    inner class ViewHolder(private val binding: CurrentStatementItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n", "ResourceType")
        fun bind(itemData: TransactionsList) = binding.apply {
            setTransaction(itemData.transactionsDetails)
            executePendingBindings()
            // A null anywhere in the chain, or no match for the mcc, gives a null breakup, and
            // getCategoryIcon then receives a null category.
            val mccBreakUp: MccBreakUp? =
                statusDetails?.cardDetails?.mccBreakup?.get(itemData.transactionsDetails.mcc)
            val category = getCategoryIcon(mccBreakUp?.category)
            iconView.setImageResource(category)
            // Both conditions must hold. For example, emiEnabled true with emiEligibility "N"
            // hides the label. The else branch clears a label left visible by a recycled holder.
            if (emiEnabled && itemData.transactionsDetails.emiEligibility == "E") {
                txtConvertEmi.show()
            } else {
                txtConvertEmi.hide()
            }
            itemView.setDebouncedClickListener {
                // The icon id passed here is the same one already set on this row.
                goToScreen.invoke(itemData, category, "")
            }
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<TransactionsList>() {
        override fun areItemsTheSame(
            oldItem: TransactionsList,
            newItem: TransactionsList
        ): Boolean {
            // DiffUtil calls areContentsTheSame only when this returns true, so the trxnSerNo
            // comparison there applies only to items that are already equal.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TransactionsList,
            newItem: TransactionsList
        ): Boolean {
            return oldItem.transactionsDetails.trxnSerNo == newItem.transactionsDetails.trxnSerNo
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = getItem(position)
        holder.bind(itemData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CurrentStatementItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
