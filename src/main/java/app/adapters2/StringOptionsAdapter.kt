/*
 * Shows plain strings as a single-choice list, with a radio icon and a title on each row.
 * selectedPosition defaults to -1 and decides which row gets the selected icon. A debounced tap on
 * either the title or the icon stores the new index, rebinds every row, and reports the index to
 * the listener.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LogoLabelBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R

class StringOptionsAdapter(
    val options: Array<String>,
    var selectedPosition: Int = -1,
    var listener: OnOptionSelectedListener
) : RecyclerView.Adapter<StringOptionsAdapter.OptionViewHolder>() {

    interface OnOptionSelectedListener {
        fun onOptionSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = DataBindingUtil.inflate<LogoLabelBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_single_selection,
            parent,
            false
        ) as LogoLabelBinding
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.binding.executePendingBindings()
        holder.bind(position)
    }

    override fun getItemCount(): Int = options.size

    inner class OptionViewHolder(
        val binding: LogoLabelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            if (position == selectedPosition) {
                binding.rbOptions.setImageResource(R.drawable.ic_radio_selected)
            } else {
                binding.rbOptions.setImageResource(R.drawable.ic_radio_default)
            }

            // Rebinding all rows clears the old icon without tracking the previous index. For
            // example, picking row 4 after row 0 redraws both. Tapping the chosen row again still
            // calls the listener.
            binding.tvTitle.setDebouncedClickListener {
                selectedPosition = position
                notifyDataSetChanged()
                listener.onOptionSelected(selectedPosition)
            }

            // Repeats the title tap, so the icon and the title behave the same.
            binding.rbOptions.setDebouncedClickListener {
                selectedPosition = position
                notifyDataSetChanged()
                listener.onOptionSelected(selectedPosition)
            }

            binding.tvTitle.text = options[position]
            binding.executePendingBindings()
        }
    }
}
