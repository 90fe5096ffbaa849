/*
 * Shows each goal as a description, a progress bar and a completed line built from
 * R.string.goals_completed with achieved, max and desc. ListAdapter diffs submitted lists with
 * CurrentGoalDiffCallback, and bind fills all three views from one CurrentGoal, so every view is
 * rewritten on each bind of a recycled row.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LevelGoalBinding
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.CurrentGoal

class CurrentGoalAdapter :
    ListAdapter<CurrentGoal, CurrentGoalAdapter.CurrentGoalViewHolder>(CurrentGoalDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrentGoalViewHolder {
        val binding = LevelGoalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CurrentGoalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CurrentGoalViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class CurrentGoalViewHolder(private val binding: LevelGoalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CurrentGoal): LevelGoalBinding {
            binding.tvStart.text = data.goalDescription
            if (data.achieved == 0) {
                // Show a small sliver of progress when nothing is achieved yet
                binding.progressBar.max = data.max * 10
                // Scaling by ten lets the 5% sliver survive integer truncation: with max 4 the bar
                // runs to 40 and progress becomes 0 + (40 * 0.05).toInt() = 2, whereas 4 * 0.05
                // alone would truncate to 0.
                binding.progressBar.progress = (data.achieved * 10) + (data.max * 10 * 0.05).toInt()
            } else {
                // Any nonzero achieved count is shown at its true scale against max, with no extra
                // sliver.
                binding.progressBar.max = data.max
                binding.progressBar.progress = data.achieved
            }

            binding.tvEnd.text = binding.root.context.getString(R.string.goals_completed, data.achieved, data.max, data.desc)
            return binding
        }
    }

    class CurrentGoalDiffCallback : DiffUtil.ItemCallback<CurrentGoal>() {
        override fun areItemsTheSame(oldItem: CurrentGoal, newItem: CurrentGoal): Boolean {
            // Goals are matched by description alone, so two goals with the same goalDescription
            // count as one row to DiffUtil.
            return oldItem.goalDescription == newItem.goalDescription
        }

        override fun areContentsTheSame(oldItem: CurrentGoal, newItem: CurrentGoal): Boolean {
            return oldItem == newItem
        }
    }

}
