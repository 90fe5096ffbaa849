/*
 * Renders address answers as single-choice rows. Each row joins the non-null address parts with
 * commas, shows an edit icon only for entries whose addressSource is "NEW", and mirrors the
 * entry's isSelected flag on both the radio button and the row container. Tapping a row rewrites
 * isSelected on every entry of the options list, redraws all rows, then reports the tapped entry
 * to the listener. getSelectedAnswer reads those same flags back. The adapter keeps the caller's
 * ArrayList by reference, so the flag changes are visible to whoever passed it in.
 */
package app.card.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressSelectionItemBinding
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcAnswers

class AddressAdapter(
    val options: ArrayList<CcAnswers>,
    val listener: AddressListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AddressListener {
        fun onEditClick()
        fun onAddressSelected(
            answers: CcAnswers
        )
    }

    inner class ViewHolder(private val binding: AddressSelectionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // For example, parts "12 Main St", null, null, "Park", "Pune", null, "411001" become
            // "12 Main St,Park,Pune,411001", joined with no space after the commas.
            val addressLines =
                mutableListOf(
                    options[position].addressLine1,
                    options[position].addressLine2,
                    options[position].addressLine3,
                    options[position].landmark,
                    options[position].city,
                    options[position].state,
                    options[position].pin
                )
            // drop the address parts that are missing
            addressLines.removeAll(listOf(null))
            binding.addressText.setText(addressLines.joinToString(","))
            binding.nameText.setText(
                options[position].title ?: ""
            )
            // Only an exact "NEW" shows the icon, and any other value, including null, hides it.
            // Both branches are needed because a recycled holder may still show the icon from an
            // earlier row.
            if (options[position].addressSource == "NEW") {
                binding.ivEditAddress.show()
            } else {
                binding.ivEditAddress.hide()
            }
            // isSelected is nullable, and null counts as unselected.
            binding.radioButton.isChecked = options[position].isSelected == true
            binding.clAddressItem.isSelected =  options[position].isSelected == true
            binding.clAddressItem.setDebouncedClickListener {
                // Each entry is set to whether its index equals the tapped position, so exactly
                // one entry ends up true.
                options.forEachIndexed { index, _ ->
                    options[index].isSelected = position == index
                }
                // Every row is rebound so that the previously checked radio button is cleared.
                notifyDataSetChanged()
                // The listener runs after the flags are updated, so calling getSelectedAnswer
                // inside the callback returns this entry.
                listener.onAddressSelected(options[position])
            }
            binding.ivEditAddress.setDebouncedClickListener {
                listener.onEditClick()
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = AddressSelectionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    /**
     * onCreateViewHolder ignores viewType, so every row uses the same binding whatever this
     * returns.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_cc_address_selection
    }

    /**
     * Returns the first entry whose flag is true, or null when none is selected or the list is
     * empty.
     */
    fun getSelectedAnswer(): CcAnswers? {
        for(i in options.withIndex()) {
            if(options[i.index].isSelected == true) {
                return options[i.index]
            }
        }
        return null
    }

    override fun getItemCount(): Int = options.size

}
