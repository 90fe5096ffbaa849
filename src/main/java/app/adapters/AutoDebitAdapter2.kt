/*
 * Shows auto-debit records as rows whose status text is coloured by comparing the status with
 * localized string resources, and forwards info and setup taps to a callback. Items arrive through
 * ListAdapter's submitList, and DiffUtil pairs old and new rows by bankDetails. onCreateViewHolder
 * inflates a fresh binding per holder, then onBindViewHolder fetches the item and hands it to the
 * holder's bind, which sets the data-binding variable, colour, icon visibility and listeners.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAutoDebitBinding
import app.util.hide
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.AutoDebitDetails

@Suppress("DEPRECATION")
class AutoDebitAdapter2(val callback: AutoDebitCallback) :
    ListAdapter<AutoDebitDetails, AutoDebitAdapter2.AutoDebitViewHolder>(AutoDebitDiffCallback()) {

    override fun onBindViewHolder(holder: AutoDebitViewHolder, position: Int) {
        val autoDebitDetails = getItem(position)
        holder.bind(autoDebitDetails)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoDebitViewHolder {
        val binding = ItemAutoDebitBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AutoDebitViewHolder(binding)
    }

    inner class AutoDebitViewHolder(private val binding: ItemAutoDebitBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns the same binding the holder was built with, after updating it for this item.
         */
        fun bind(itemData: AutoDebitDetails): ItemAutoDebitBinding {
            binding.autoDebitDetails = itemData

            // Branches are tried in order and the first equal string wins; the comparison is
            // against resource text, so it follows the device language. For example, a status
            // equal to R.string.status_rejected gets pink, while a status matching none of the
            // three strings gets orange, the same as pending.
            when {
                //status successful
                itemData.status == binding.root.context.getString(R.string.status_successful) -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.root.context,
                        R.color.teal))
                    binding.imgInfo.hide()
                }
                //status pending
                itemData.status == binding.root.context.getString(R.string.status_pending) -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.root.context,
                        R.color.orange))
                    binding.imgInfo.hide()
                }
                //status rejected
                itemData.status == binding.root.context.getString(R.string.status_rejected) -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.root.context,
                        R.color.pink))
                    binding.imgInfo.hide()
                }
                //any other status uses the pending colour
                else -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.root.context,
                        R.color.orange))
                    binding.imgInfo.hide()
                }
            }

            binding.imgInfo.setDebouncedClickListener {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so the
                // callback gets the row's current position even after earlier rows were inserted
                // or removed; during a removal it can be RecyclerView.NO_POSITION.
                callback.onInfoClick(bindingAdapterPosition)
            }

            binding.btnSetupAutoDebit.setDebouncedClickListener {
                callback.onSetupClick(bindingAdapterPosition)
            }

            // Forces data binding to write the new item into the views now rather than on the next
            // frame, so a recycled row never shows the previous item's values.
            binding.executePendingBindings()

            return binding
        }
    }

    class AutoDebitDiffCallback : DiffUtil.ItemCallback<AutoDebitDetails>() {
        override fun areItemsTheSame(oldItem: AutoDebitDetails, newItem: AutoDebitDetails): Boolean {
            // Rows with equal bankDetails count as the same row, so a changed status on that
            // account is animated as an update instead of a remove plus insert.
            return oldItem.bankDetails == newItem.bankDetails
        }

        override fun areContentsTheSame(oldItem: AutoDebitDetails,
            newItem: AutoDebitDetails): Boolean {
            // Relies on AutoDebitDetails.equals to decide whether the row must be rebound.
            return oldItem == newItem
        }
    }

    /**
     * Both methods receive the bindingAdapterPosition of the tapped row.
     */
    interface AutoDebitCallback {
        fun onInfoClick(pos: Int)
        fun onSetupClick(pos: Int)
    }
}
