/*
 * Shows reasons as a single-choice list, with a radio icon and a title on each row.
 * selectedPosition defaults to -1, meaning no choice, and decides which row gets the selected
 * icon. Tapping either the title or the icon moves the choice, redraws only the old and new rows,
 * and passes the new index to the dialog's reason listener. Both tap paths go through the
 * debounced click helper.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LogoLabelBinding
import app.galneza.GalneZaDialog
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.GalneZaReasons

class GalneZaAdapter(
    val options: ArrayList<GalneZaReasons>,
    var selectedPosition: Int = -1,
    val listener: GalneZaDialog.ReasonSelectListener
) : RecyclerView.Adapter<GalneZaAdapter.ExitReasonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExitReasonViewHolder {
        val binding = DataBindingUtil.inflate<LogoLabelBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_single_selection,
            parent,
            false
        ) as LogoLabelBinding
        return ExitReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExitReasonViewHolder, position: Int) {
        holder.binding.executePendingBindings()
        holder.bind(position)
    }

    override fun getItemCount(): Int = options.size

    inner class ExitReasonViewHolder(
        val binding: LogoLabelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Both branches set the image, because a recycled row may still show the icon from an
            // earlier position.
            if (position == selectedPosition) {
                binding.rbOptions.setImageResource(R.drawable.ic_radio_selected)
            } else {
                binding.rbOptions.setImageResource(R.drawable.ic_radio_default)
            }

            // Moving from row 1 to row 3 rebinds rows 1 and 3, so only row 3 shows the selected
            // icon. The listener then receives 3.
            binding.tvTitle.setDebouncedClickListener {
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition)
                }
                selectedPosition = position
                notifyItemChanged(position)
                listener.onReasonSelected(selectedPosition)
            }

            // Repeats the title tap's steps, so the icon and the title select the row in the same
            // way.
            binding.rbOptions.setDebouncedClickListener {
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition)
                }
                selectedPosition = position
                notifyItemChanged(position)
                listener.onReasonSelected(selectedPosition)
            }

            binding.tvTitle.text = options[position].header
            binding.executePendingBindings()
        }
    }
}
