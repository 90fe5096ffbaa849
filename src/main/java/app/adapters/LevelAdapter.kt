/*
 * Renders levels as cards, each with a goal progress bar, a lock state and tier-specific colours
 * and artwork. bind sums achieved and max over a level's currentGoals to fill the bar, shows or
 * hides the lock views according to isUnlocked, and styles the card by matching the level string.
 * Taps on an unlocked card's clUnlockNextLevel report the holder's layoutPosition to
 * LevelClickListener, so the receiver must look the level up by index.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemUpgradeGoldBinding
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.Level

class LevelAdapter(
    private val context: Context,
    private val clickListener: LevelClickListener
) : ListAdapter<Level, LevelAdapter.LevelViewHolder>(LevelDiffCallback()) {

    inner class LevelViewHolder(val binding: ItemUpgradeGoldBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: Level) = binding.apply {
            titleText.text = itemData.level
            subtitleText.text = itemData.unlockText
            // A null goal list, a null goal or a null count each counts as 0; for example, goals
            // with achieved 2 and 3 give achieved 5.
            val achieved = itemData.currentGoals?.map { it?.achieved ?: 0}?.sum() ?: 0
            val max = itemData.currentGoals?.map { it?.max ?:0}?.sum() ?: 0
            // Both values are scaled by 100, so with a summed max of 10 the bar's max is 1000.
            progressBar.max = max.times(100)
            // Progress is achieved*100 plus 10: achieved 5 of max 10 gives 510 of 1000, and
            // achieved 0 still gives 10; if max is 0, ProgressBar clamps the progress down to 0.
            progressBar.setProgress(achieved.times(100).plus(10))
            // Both branches set every lock view and the click listener, so a recycled card does
            // not keep the previous level's lock state.
            if (itemData.isUnlocked){
                groupProgress.show()
                ivLock.hide()
                imgOverlay.hide()
                clUnlockNextLevel.setDebouncedClickListener {
                    // layoutPosition is read at tap time, not at bind time, so it reflects where
                    // the row sits in the latest layout.
                    clickListener.onLevelClick(layoutPosition)
                }
            }else{
                groupProgress.hide()
                ivLock.show()
                imgOverlay.show()
                clUnlockNextLevel.setOnClickListener(null)
            }

            // Only these four exact uppercase strings restyle the card; any other value, including
            // null, leaves the background, icon, colours and progress drawable as the layout or
            // the recycled view had them.
            when(itemData.level){
                "BRONZE" -> {
                    goldCard.background = ContextCompat.getDrawable(root.context, R.drawable.bg_bronze_badget)
                    iconStar.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_bronze_medal))
                    titleText.setTextColor(ContextCompat.getColor(root.context, R.color.bronze_level))
                    priceText.setTextColor(ContextCompat.getColor(root.context, R.color.bronze_level))
                    progressBar.progressDrawable = ContextCompat.getDrawable(root.context, R.drawable.pg_bronze)
                }
                "GOLD" -> {
                    goldCard.background = ContextCompat.getDrawable(root.context, R.drawable.bg_gold_badget)
                    iconStar.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_gold_medal))
                    titleText.setTextColor(ContextCompat.getColor(root.context, R.color.gold_level))
                    priceText.setTextColor(ContextCompat.getColor(root.context, R.color.gold_level))
                    progressBar.progressDrawable = ContextCompat.getDrawable(root.context, R.drawable.pg_gold)
                }
                "PLATINUM" -> {
                    goldCard.background = ContextCompat.getDrawable(root.context, R.drawable.bg_platinum_badget)
                    iconStar.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_platinum_medal))
                    titleText.setTextColor(ContextCompat.getColor(root.context, R.color.platinum_level))
                    priceText.setTextColor(ContextCompat.getColor(root.context, R.color.platinum_level))
                    progressBar.progressDrawable = ContextCompat.getDrawable(root.context, R.drawable.pg_platinum)
                }
                "SILVER" -> {
                    goldCard.background = ContextCompat.getDrawable(root.context, R.drawable.bg_silver_badget)
                    iconStar.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_silver_medal))
                    titleText.setTextColor(ContextCompat.getColor(root.context, R.color.silver_level))
                    priceText.setTextColor(ContextCompat.getColor(root.context, R.color.silver_level))
                    progressBar.progressDrawable = ContextCompat.getDrawable(root.context, R.drawable.pg_silver)
                }
            }
            // Runs any pending data binding updates now instead of on the next frame.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val itemBinding = ItemUpgradeGoldBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return LevelViewHolder(itemBinding)
    }

    class LevelDiffCallback : DiffUtil.ItemCallback<Level>() {
        override fun areItemsTheSame(oldItem: Level, newItem: Level): Boolean {
            // unlockText is the identity key, so two levels with the same unlock text are matched
            // as one item.
            return oldItem.unlockText == newItem.unlockText
        }

        override fun areContentsTheSame(oldItem: Level, newItem: Level): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Receives the adapter position of a tapped unlocked level.
     */
    interface LevelClickListener {
        fun onLevelClick(position: Int)
    }

}
