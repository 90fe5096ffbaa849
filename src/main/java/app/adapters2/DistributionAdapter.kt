/*
 * Shows a list of Distribution items, each row with an amount field, and writes valid typed
 * amounts back into the caller's items list while telling the listener. onCreateViewHolder
 * inflates a row binding, onBindViewHolder hands the holder its current adapter position, and bind
 * attaches a fresh TextWatcher tied to that position. Because items holds the same ArrayList the
 * caller passed in, amounts set here are visible to the caller without copying.
 */
package app.adapters2

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFeesTypeBinding
import app.util.isDigitsOnly
import com.obdetra.android.R
import com.obdetra.android.models.responses.Distribution

class DistributionAdapter(
    val items: ArrayList<Distribution>,
    val listener: OnAmountChangedListener,

    ) : RecyclerView.Adapter<DistributionAdapter.DistributionViewHolder>() {
    /**
     * Receives the row index and the accepted amount; the shown code passes the trimmed digit
     * String, not the Int.
     */
    interface OnAmountChangedListener {
        fun onAmountChanged(position: Int, value: Any)
    }

    override fun onBindViewHolder(holder: DistributionViewHolder, position: Int) {
        holder.bind(holder.adapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistributionViewHolder {
        return DistributionViewHolder(
            ItemFeesTypeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every row reports the same constant, so the adapter has a single view type.
     */
    override fun getItemViewType(position: Int): Int {

        return R.layout.item_chip_type
    }

    inner class DistributionViewHolder(private val binding: ItemFeesTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept so the next bind of this recycled holder can remove it; otherwise an old watcher
         * would keep writing to the row's previous item.
         */
        private var amountWatcher: TextWatcher? = null

        fun bind(position: Int) {
            amountWatcher?.let { binding.amountInput.removeTextChangedListener(it) }
            binding.distribution = items[position]
            binding.executePendingBindings()
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence, i: Int, i1: Int, i2: Int
                ) {
                }

                // Only non-empty, all-digit text that fits an Int is applied. For example, "250" stores 250 and
                // reports "250", while "" or "25a" leaves the item and listener untouched.
                override fun afterTextChanged(editable: Editable) {
                    // Reads the field and trims it, so " 250 " is accepted as 250. Text such as
                    // "99999999999" is all digits but fails toIntOrNull, so it is ignored.
                    val value = binding.amountInput.text.toString().trim()
                    // Detach while updating so the change does not re-trigger this watcher
                    binding.amountInput.removeTextChangedListener(this)
                    if (value.isNotEmpty() && value.isDigitsOnly() && value.toIntOrNull() != null) {
                        items[position].distributionAmount =
                            value.toInt()
                        listener.onAmountChanged(position, value)
                    }
                    binding.amountInput.addTextChangedListener(this)
                }
            }
            amountWatcher = watcher
            binding.amountInput.addTextChangedListener(watcher)
        }
    }


}
