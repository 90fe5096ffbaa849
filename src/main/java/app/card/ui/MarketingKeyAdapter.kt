/*
 * Shows a list of title and subtitle rows in which at most one row is expanded at a time. The list
 * is supplied through ListAdapter and diffed with MarketingKeyDiffCallback. The single shared
 * selectedPosition field is the only expansion state, and every view holder reads and writes it. A
 * click changes the index and then calls notifyItemChanged on the affected rows. Rebinding those
 * rows makes bind compare each row's position against the index and redraw the subtitle,
 * background and arrow to match.
 */
package app.card.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CcKeyDetailsBinding
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcMarketingKeyDetails

class MarketingKeyAdapter  :
    ListAdapter<CcMarketingKeyDetails, MarketingKeyAdapter.MarketingKeyViewHolder>(MarketingKeyDiffCallback()) {

    // Track the currently expanded position
    var selectedPosition = -1

    override fun onBindViewHolder(holder: MarketingKeyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketingKeyViewHolder {
        return MarketingKeyViewHolder(
            CcKeyDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class MarketingKeyViewHolder(private val binding: CcKeyDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: CcMarketingKeyDetails) = binding.apply {
            txtTitle.text = itemData.title
            txtSubTitle.text = itemData.subTitle

            // Expand/Collapse behavior
            if (bindingAdapterPosition == selectedPosition) {
                // Expanded look: the subtitle is visible, the background is the white coupon
                // drawable, and the arrow image is flipped 180 degrees.
                txtSubTitle.show()
                itemView.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_coupons_white)
                imageView.rotation=180f
            } else {
                // Collapsed look, which covers every row whose position is not selectedPosition,
                // including all rows while it is -1.
                txtSubTitle.hide()
                itemView.background = ContextCompat.getDrawable(binding.root.context, R.color.happy_alpha_20)
                imageView.rotation=0f
            }

            // Toggle expanding/collapsing item on click
            itemView.setDebouncedClickListener {
                // The position is read when the click happens rather than captured at bind time,
                // because the row may have moved since it was bound.
                val clickedPos = bindingAdapterPosition
                if (selectedPosition == clickedPos) {
                    // If the clicked item is already expanded, collapse it
                    selectedPosition = -1
                    // With the index reset to -1, no row's position matches it, so rebinding this
                    // row collapses it and leaves nothing expanded.
                    notifyItemChanged(clickedPos)
                } else {
                    // Example: if row 2 is expanded and row 5 is clicked, selectedPosition becomes
                    // 5, and rebinding rows 2 and 5 collapses 2 and expands 5.
                    val previousSelected = selectedPosition
                    selectedPosition = clickedPos
                    // Refresh both previously selected and currently selected positions
                    notifyItemChanged(previousSelected)
                    notifyItemChanged(selectedPosition)
                }
            }
        }
    }

    class MarketingKeyDiffCallback : DiffUtil.ItemCallback<CcMarketingKeyDetails>() {
        override fun areItemsTheSame(
            oldItem: CcMarketingKeyDetails,
            newItem: CcMarketingKeyDetails
        ): Boolean {
            // Items are matched by the model's equals, so whether two entries count as the same
            // item depends entirely on that implementation.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CcMarketingKeyDetails,
            newItem: CcMarketingKeyDetails
        ): Boolean {
            // Only the titles are compared, so other fields do not decide whether a matched item
            // is rebound.
            return oldItem.title == newItem.title
        }

    }
}
