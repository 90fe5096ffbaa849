/*
 * Lists Reasons entries as radio buttons, with the checked entry held in checkedPosition. Each
 * bind checks the row whose position matches that index. A tap on a different row unchecks the old
 * row, checks the new one, and hands the chosen Reasons object to the listener.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.R
import com.obdetra.android.models.responses.Reasons
import app.databinding.ItemSalaryMissingReasonsBinding

class ReasonsAdapter(
    val options: java.util.ArrayList<Reasons>,
    var checkedPosition: Int = -1,
    val listener: OnReasonSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnReasonSelectedListener {
        fun onReasonSelected(reason: Reasons)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_salary_missing_reasons
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSalaryMissingReasonsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReasonViewHolder).bind(position)
    }

    override fun getItemCount(): Int = options.size

    inner class ReasonViewHolder(
        val binding: ItemSalaryMissingReasonsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.radioButton.text = options[position].header
            // isChecked is set on every bind, so a recycled button that was checked for another
            // row is reset.
            binding.radioButton.isChecked = position == checkedPosition
            binding.executePendingBindings()
            binding.radioButton.setOnClickListener {
                // Tapping the row that is already checked does nothing, so the listener is not
                // called again for the same reason.
                if (checkedPosition != position) {
                    if(checkedPosition != -1){
                        notifyItemChanged(checkedPosition)
                    }
                    checkedPosition = position
                    notifyItemChanged(position)

                    // checkedPosition now equals position, so this reads the tapped row's item.
                    val reason = options[checkedPosition]
                    listener.onReasonSelected(reason)
                }
            }
        }
    }
}
