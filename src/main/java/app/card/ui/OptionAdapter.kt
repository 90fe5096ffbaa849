/*
 * Shows a single-choice list of strings as radio rows, keeping the chosen index in
 * selectedPosition. Tapping a row moves the selection, redraws the whole list so only that row
 * shows the selected icon, then reports the option text and index to the listener.
 */
package app.card.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CcNameSelectionBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R

/**
 * A starting selectedPosition outside the options, such as -1, leaves every row showing the
 * default icon.
 */
class OptionAdapter(
    val options: ArrayList<String>,
    var selectedPosition: Int,
    val listener: OnOptionSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnOptionSelectedListener {
        fun onOptionSelected(option: String, position: Int)
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds OptionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CcNameSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    inner class OptionViewHolder(private val binding: CcNameSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.label.text = options[position]

            if (position == selectedPosition) {
                binding.image.setImageResource(R.drawable.ic_radio_selected)
            } else {
                binding.image.setImageResource(R.drawable.ic_radio_default)
            }

            // The click handler captures this bind's position, and a recycled row gets a fresh
            // handler on each bind.
            binding.container.setDebouncedClickListener {
                selectedPosition = position
                // A full refresh is needed so the previously selected row rebinds with the default
                // icon.
                notifyDataSetChanged()
                // The option is read through the updated selectedPosition, which equals the tapped
                // position.
                listener.onOptionSelected(options[selectedPosition], selectedPosition)
            }
            binding.executePendingBindings()
        }
    }

    /**
     * A layout id serves as the single view type; onCreateViewHolder ignores it and inflates the
     * same binding every time.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_cc_name_selection
    }
}
