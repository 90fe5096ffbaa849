/*
 * Shows a list of FibeCoinPedia entries whose rows alternate between a left-style and a
 * right-style layout, with one of two illustration sets chosen by pediaType. getItemViewType picks
 * the layout from the position's parity, onCreateViewHolder builds the holder for that layout, and
 * onBindViewHolder dispatches each item to the matching holder. Both holders fill their text from
 * the item and their image from resolveIllustration, so images follow the row position, not the
 * item. Lists are passed in through ListAdapter, which diffs them with PediaDiffCallback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ObneNiaLeftBinding
import app.databinding.ObneNiaRightBinding
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.FibeCoinPedia

class PediaAdapter(private val pediaType: String) :
        ListAdapter<FibeCoinPedia, RecyclerView.ViewHolder>(PediaDiffCallback()){

    /**
     * The layout resource id doubles as the view type: even positions get the left layout and odd
     * positions the right one, so position 3 is a right row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) {
            R.layout.item_about_coins_left
        } else {
            R.layout.item_about_coins_right
        }
    }

    /**
     * Only the left layout id is matched explicitly; any other view type falls through to the
     * right holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_about_coins_left -> {
                val binding = ObneNiaLeftBinding.inflate(inflater, parent, false)
                PediaLeftHolder(binding)
            }
            else -> {
                val binding = ObneNiaRightBinding.inflate(inflater, parent, false)
                PediaRightHolder(binding)
            }
        }
    }

    /**
     * The holder's class, not the position, decides which bind runs, so each row binds with the
     * holder created for its view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is PediaLeftHolder -> holder.bind(data)
            is PediaRightHolder -> holder.bind(data)
        }
    }

    inner class PediaLeftHolder(
        private val binding: ObneNiaLeftBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: FibeCoinPedia) = binding.apply {
            executePendingBindings()
            subtitle.text = data.title
            title.text = data.subtitle
            title.text = data.subtitle
            // adapterPosition is read during bind, so a row at position 2 shows the third
            // illustration whatever item sits there.
            icon.setImageResource(resolveIllustration(pediaType, adapterPosition))
        }
    }

    inner class PediaRightHolder(
        private val binding: ObneNiaRightBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: FibeCoinPedia) = binding.apply {
            executePendingBindings()
            descText.text = data.title
            titleText.text = data.subtitle
            titleText.text = data.subtitle
            icon.setImageResource(resolveIllustration(pediaType, adapterPosition))
        }
    }

    /**
     * Positions 0 to 4 map to five numbered drawables, taken from the earn set only when pediaType
     * equals "EARN" exactly (case-sensitive) and from the spent set otherwise. Any other position
     * returns earn_illustration_1 regardless of pediaType, so with pediaType "SPENT" position 6
     * gets earn_illustration_1.
     */
    private fun resolveIllustration(pediaType: String, position: Int): Int {
        return when (position) {
            0 -> if (pediaType == "EARN") R.drawable.earn_illustration_1 else R.drawable.spent_illustration_1
            1 -> if (pediaType == "EARN") R.drawable.earn_illustration_2 else R.drawable.spent_illustration_2
            2 -> if (pediaType == "EARN") R.drawable.earn_illustration_3 else R.drawable.spent_illustration_3
            3 -> if (pediaType == "EARN") R.drawable.earn_illustration_4 else R.drawable.spent_illustration_4
            4 -> if (pediaType == "EARN") R.drawable.earn_illustration_5 else R.drawable.spent_illustration_5
            else -> R.drawable.earn_illustration_1
        }
    }

    /**
     * Entries count as the same item when their titles match, so two entries sharing a title are
     * treated as one during diffing; contents compare with equals.
     */
    class PediaDiffCallback : DiffUtil.ItemCallback<FibeCoinPedia>() {
        override fun areItemsTheSame(oldItem: FibeCoinPedia, newItem: FibeCoinPedia): Boolean {
            return oldItem.title == newItem.title
        }
        override fun areContentsTheSame(oldItem: FibeCoinPedia, newItem: FibeCoinPedia): Boolean {
            return oldItem == newItem
        }
    }
}
