/*
 * Shows a list of BSModeOptions as chips and lets the user pick one. The chosen index is kept in
 * selectedPosition, which the caller passes in, and each option also has its own isSelected flag.
 * A click sets every flag to match the new index, tells the ChipSelectionListener the chosen type
 * and packageName, and then rebinds the whole list. When binding, the row's selected state comes
 * from selectedPosition, but the button style comes from the option's isSelected flag, so the two
 * can differ until the first click rewrites the flags.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChipTypeBinding
import app.util.styleEnabledButton
import com.obdetra.android.R
import com.obdetra.android.models.responses.BSModeOptions

class ChipAdapter2(
    val options: ArrayList<BSModeOptions>, var selectedPosition: Int,
    val listener: ChipSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChipViewHolder).bind(holder.bindingAdapterPosition)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bnd: ChipTypeBinding = ChipTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return ChipViewHolder(bnd)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports the same layout id as its view type, and onCreateViewHolder never
        // reads it.
        return R.layout.item_chip_type
    }

    inner class ChipViewHolder(private val binding: ChipTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun handleClick(v: View, position: Int) {
            // Refreshes the chip that was selected before, then moves the index. NO_POSITION (-1)
            // means nothing had been selected yet.
            if (selectedPosition != RecyclerView.NO_POSITION)
                notifyItemChanged(selectedPosition)
            selectedPosition = position
            // Rewrites isSelected on every option so that only the clicked index is true. The
            // button style in bind reads these flags.
            options.forEachIndexed {index, item->
                options[index].isSelected = index == selectedPosition
            }
            listener.onChipSelected(
                options[selectedPosition].type, options[position].packageName
            )
            // Rebinds every row so all button styles pick up the rewritten flags, not just the old
            // and new chips.
            notifyDataSetChanged()

        }


        fun bind(position: Int) {

            binding.rootLayout.isSelected = position == selectedPosition
            binding.executePendingBindings()
            // The four known types show a localized label. Any other type shows its raw string, so
            // a new server type still displays something.
            binding.btnChip.text = when (options[position].type) {
                "DEBITCARD" -> binding.btnChip.context.getString(R.string.debit_card)
                "NETBANKING" -> binding.btnChip.context.getString(R.string.net_banking)
                "AADHAAR" -> binding.btnChip.context.getString(R.string.aadhaar_otp)
                "UPI" -> binding.btnChip.context.getString(R.string.upi_autopay)
                else -> options[position].type
            }
            binding.btnChip.setOnClickListener {
                handleClick(it, position)
            }
            styleEnabledButton(
                binding.btnChip,
                options[position].isSelected,
                false
            )


        }
    }

    interface ChipSelectionListener {
        fun onChipSelected(type: String, packageName: String?)
    }
}
