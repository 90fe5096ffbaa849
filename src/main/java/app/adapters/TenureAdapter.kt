/*
 * Shows selectable TenureData options. bind fills the tenure binding variable, overrides the title
 * and subtitle text, and strikes through four text views. A tap on an unselected option reports
 * its current adapter position to the listener. TenureDiffCallback treats a change in an item's
 * isSelected flag as changed content.
 */
package app.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.R
import com.obdetra.android.models.responses.TenureData
import app.databinding.TenureChooseBinding
import app.listeners.ItemPositionListener
import app.util.setDebouncedClickListener

class TenureAdapter(private val listener: ItemPositionListener) :
    ListAdapter<TenureData, TenureAdapter.TenureViewHolder>(TenureDiffCallback()) {

    override fun onBindViewHolder(holder: TenureViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenureViewHolder {
        val binding = TenureChooseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TenureViewHolder(binding)
    }

    inner class TenureViewHolder(
        private val binding: TenureChooseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: TenureData, i: Int) = binding.apply {
            tenure = itemData
            executePendingBindings()
            // These values are set after executePendingBindings, so they overwrite anything the
            // layout's binding expressions put on the same views.
            binding.subtitleText.text = root.context.getString(R.string.congrats_saved)
            // offerAmount is shown in its plain string form, without currency formatting.
            binding.titleText.text = "${itemData.offerAmount}"
            // OR-ing strike-through into paintFlags keeps the other paint flags on these views.
            binding.amountText.paintFlags = binding.amountText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.strikedOutInterestText.paintFlags = binding.strikedOutInterestText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.errorText.paintFlags = binding.errorText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.dateText.paintFlags = binding.dateText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // A tenure that is already selected ignores taps. Others report the current index.
            mainView.setDebouncedClickListener() {
                val pos = adapterPosition
                // Without the NO_POSITION check, a tap on a row that is being removed would report
                // -1.
                if (!itemData.isSelected && pos != RecyclerView.NO_POSITION)
                    listener.onClick(pos)
            }
        }
    }

    class TenureDiffCallback : DiffUtil.ItemCallback<TenureData>() {

        /**
         * Items match only when they are equal as whole objects. For matched pairs, the contents
         * check then compares isSelected alone.
         */
        override fun areItemsTheSame(oldItem: TenureData, newItem: TenureData): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: TenureData, newItem: TenureData): Boolean =
            oldItem.isSelected == newItem.isSelected
    }
}
