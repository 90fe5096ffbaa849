/*
 * Lists LoanAcknowledgementData entries with ListAdapter, matching entries by key, comparing
 * contents with equals and binding each row through data binding. The only per-row logic is the
 * divider under each entry, which is hidden on the row bound at the last index of currentList.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckoutConfirmationBinding3
import app.util.makeInvisible
import app.util.show
import com.obdetra.android.models.responses.LoanAcknowledgementData

class LoanAcknowledgementAdapter(private val context: Context) : ListAdapter<LoanAcknowledgementData, LoanAcknowledgementAdapter.LoanAcknowledgementViewHolder>(LoanAcknowledgementDiffCallback()) {

    inner class LoanAcknowledgementViewHolder(private val binding: CheckoutConfirmationBinding3) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: LoanAcknowledgementData, position: Int): CheckoutConfirmationBinding3 {
            return binding.apply {
                setData(itemData)
                executePendingBindings()
                // Example: with four items, positions 0 to 2 call show on the divider and position
                // 3 calls makeInvisible, so no divider sits below the end of the list. The check
                // reads currentList at the moment the row is bound.
                if (position == currentList.size - 1)
                    makeInvisible(lineDivider)
                else
                    show(lineDivider)
            }
        }
    }

    class LoanAcknowledgementDiffCallback : DiffUtil.ItemCallback<LoanAcknowledgementData>() {

        override fun areItemsTheSame(oldItem: LoanAcknowledgementData, newItem: LoanAcknowledgementData): Boolean {
            // Identity rests on key, so an entry that keeps its key but changes other fields is
            // treated as an update, not as a removal plus an insertion.
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: LoanAcknowledgementData, newItem: LoanAcknowledgementData): Boolean {
            return oldItem == newItem
        }

    }

    override fun onBindViewHolder(holder: LoanAcknowledgementViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanAcknowledgementViewHolder {
        return LoanAcknowledgementViewHolder(CheckoutConfirmationBinding3.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
