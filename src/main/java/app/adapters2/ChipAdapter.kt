/*
 * Shows options as chip buttons and records the chosen chip in two places: selectedPosition and
 * each option's isSelected flag. A tap sets that index and rewrites every flag so that only the
 * tapped option is true. It then reports the index to the listener and rebinds the whole list. On
 * rebind, each button's style is taken from its own option's flag.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.R
import com.obdetra.android.models.responses.ChipOption
import com.google.android.material.button.MaterialButton
import app.databinding.ChipTypeBinding
import app.util.styleEnabledButton

class ChipAdapter(
    val options: ArrayList<ChipOption>,
    var selectedPosition: Int,
    val listener: OnChipSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnChipSelectedListener {
        fun onChipSelected(position: Int)
    }

    /**
     * Every position returns the same layout id, so all rows share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_chip_type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChipTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChipViewHolder).bind(holder.adapterPosition)
    }

    override fun getItemCount(): Int = options.size

    inner class ChipViewHolder(
        val binding: ChipTypeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.rootLayout.isSelected = position == selectedPosition
            binding.executePendingBindings()
            binding.btnChip.text = options[position].label
            binding.btnChip.setOnClickListener {
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition)
                }
                selectedPosition = position
                // Each index is rewritten, not only the tapped one, so the previous chip's flag is
                // cleared before styleEnabledButton reads it below.
                options.forEachIndexed { index, chipOption ->
                    options[index].isSelected = index == selectedPosition
                }
                listener.onChipSelected(selectedPosition)
                notifyDataSetChanged()
            }
            val button: MaterialButton = binding.btnChip
            // The style comes from the option's flag, not from selectedPosition. Until the first
            // tap rewrites the flags, buttons show whatever flags the passed options already
            // carry.
            button.styleEnabledButton(options[position].isSelected, false)
        }
    }
}
