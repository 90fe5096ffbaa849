/*
 * Shows past statement billing dates through a ListAdapter. The rows come from submitList, and
 * DiffUtil uses DiffCallback to work out what changed between lists. Each row passes its item to
 * the data-binding layout. Tapping a row sends the date text currently shown and the item's
 * generateDateTime to goToScreen.
 */
package app.card.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCcPastStatementBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.credit_card.models.responses.LCMStatementBillingDates

class StatementDatesAdapter(
    private val goToScreen: (String, String) -> Unit
) : ListAdapter<LCMStatementBillingDates, StatementDatesAdapter.ViewHolder>(DiffCallback()) {
    inner class ViewHolder(private val binding: ItemCcPastStatementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: LCMStatementBillingDates) = binding.apply {
            setStatement(itemData)
            // Applies the binding immediately so a recycled row does not briefly show the previous
            // item's values.
            executePendingBindings()
            itemView.setDebouncedClickListener {
                // The date text is read when the row is tapped, so it is the formatted text the
                // layout displays rather than a raw field.
                goToScreen(binding.dateText.text.toString(), itemData.generateDateTime)
            }
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<LCMStatementBillingDates>() {
        override fun areItemsTheSame(
            oldItem: LCMStatementBillingDates,
            newItem: LCMStatementBillingDates
        ): Boolean {
            // DiffUtil only consults areContentsTheSame after this returns true, so the
            // generateDateTime check below matters only for items that are already equal here.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: LCMStatementBillingDates,
            newItem: LCMStatementBillingDates
        ): Boolean {
            return oldItem.generateDateTime == newItem.generateDateTime
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = getItem(position)
        holder.bind(itemData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCcPastStatementBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
