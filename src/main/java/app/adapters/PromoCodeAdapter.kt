/*
 * Shows a fixed ArrayList of PromoCodeData, passed in at construction, as selectable rows. There
 * is no diffing: onBindViewHolder reads the list by index and getItemCount returns its size. A
 * caller that changes the list must therefore notify the adapter itself. A tap on a row that is
 * not selected reports bindingAdapterPosition to the listener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.models.responses.PromoCodeData
import app.databinding.InstantCashPromoCodeItemBinding
import app.listeners.ItemPositionListener
import app.util.AppLogger
import app.util.setDebouncedClickListener

class PromoCodeAdapter(private val promoCodes: ArrayList<PromoCodeData>, private val listener: ItemPositionListener) :
    RecyclerView.Adapter<PromoCodeAdapter.PromoCodeViewHolder>() {

    override fun onBindViewHolder(holder: PromoCodeViewHolder, position: Int) {
        holder.bind(promoCodes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeViewHolder {
        val binding = InstantCashPromoCodeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PromoCodeViewHolder(binding)
    }

    override fun getItemCount(): Int = promoCodes.size

    inner class PromoCodeViewHolder(
        private val binding: InstantCashPromoCodeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: PromoCodeData) = binding.apply {
            AppLogger.logDebug(message = "inside adapter ${itemData.isSelected}")
            setPromoCode(itemData)
            executePendingBindings()
            mainView.setDebouncedClickListener() {
                // isSelected is read from the item captured at bind time, so a tap on the already
                // selected code does nothing.
                if (!itemData.isSelected)
                    listener.onClick(bindingAdapterPosition)
            }
        }
    }
}
