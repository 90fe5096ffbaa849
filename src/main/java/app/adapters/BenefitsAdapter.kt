/*
 * Shows a list of Benefit items through ListAdapter, which diffs each submitted list with
 * BenefitDiffCallback and binds every row with its benefit and the same userLevel string as its
 * title.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BenefitItemBinding
import com.obdetra.android.enagagement.models.responses.Benefit

class BenefitsAdapter(val userLevel: String) : ListAdapter<Benefit, BenefitsAdapter.BenefitViewHolder>(BenefitDiffCallback()) {

    inner class BenefitViewHolder(private val binding: BenefitItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: Benefit): BenefitItemBinding {
            // Every row gets the adapter-wide userLevel, not a value taken from the benefit.
            binding.title = userLevel
            binding.benefit = itemData
            binding.executePendingBindings()
            return binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding = BenefitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val row = getItem(position)
        holder.bind(row)
    }

    class BenefitDiffCallback : DiffUtil.ItemCallback<Benefit>() {
        /**
         * Rows are matched by header, so two benefits with the same header count as one item whose
         * contents changed when equals differs.
         */
        override fun areItemsTheSame(oldItem: Benefit, newItem: Benefit): Boolean = oldItem.header == newItem.header
        override fun areContentsTheSame(oldItem: Benefit, newItem: Benefit): Boolean = oldItem == newItem
    }
}
