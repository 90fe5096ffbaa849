/*
 * Draws the profile-completion stages as a vertical list, each with a title, a status line, an
 * icon and a connecting line. ListAdapter diffs lists with ProfileStageDiffCallback; bind sets the
 * data-binding variable, then overrides tvTitle and tvSubtitle itself, taking the title from
 * ProfileStageType.typeFromName and letting the status string pick colours and icon. Colours are
 * resolved against the context passed to the constructor.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.databinding.CompleteApplicationItemBinding
import app.util.DataLakeLogger
import app.util.ViewUtils
import com.obdetra.android.R
import com.obdetra.android.models.responses.ProfileStage

class ProfileStageAdapter(val context: Context) :
    ListAdapter<ProfileStage, ProfileStageAdapter.ProfileStageViewHolder>(
        ProfileStageDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileStageViewHolder {
        val binding = CompleteApplicationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProfileStageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileStageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    inner class ProfileStageViewHolder(private val binding: CompleteApplicationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ProfileStage, position: Int): CompleteApplicationItemBinding {
            binding.apply {
                setProfileStage(itemData)
                executePendingBindings()
            }

            // The last stage has no connecting line below it
            if (currentList.size - 1 == position)
                // The showView branch matters because holders are recycled: a row that was last
                // and hid its line may later be rebound to an earlier stage.
                ViewUtils.hideView(binding.viewLine)
            else
                ViewUtils.showView(binding.viewLine)

            // Replaces any title from data binding with the display label for stageName, or an
            // empty string when the name is null or unknown.
            binding.tvTitle.text =
                ProfileStageType.typeFromName(itemData.stageName)
            binding.tvSubtitle.text = itemData.stageStatus

            when (itemData.stageStatus) {
                "TODO", "SUSPEND" -> {
                    binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_2))
                    binding.tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.text_2))
                    binding.ivIcon.setImageResource(R.drawable.ic_personal_details_round)
                    binding.viewLine.setBackgroundResource(R.color.stroke)
                }

                "WIP" -> {
                    binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_1))
                    binding.tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.orange))
                    binding.ivIcon.setImageResource(R.drawable.ic_profile_complete_pending)
                    binding.viewLine.setBackgroundResource(R.color.stroke)
                }

                "DONE" -> {
                    binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_1))
                    binding.tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.teal))
                    binding.ivIcon.setImageResource(R.drawable.ic_personal_details_done)
                    binding.viewLine.setBackgroundResource(R.color.teal)
                }
            }
            return binding
        }
    }

    enum class ProfileStageType(val type: String) {
        PERSONAL_DETAILS("Personal Details"),
        GET_APPROVAL("Limit Approval"),
        ADD_KYC("KYC step"),
        SMART_REPAY("Smart Repay");

        companion object {
            /**
             * Maps a raw stage name to its label by exact, case-sensitive match with a constant
             * name: "ADD_KYC" gives "KYC step", while "add_kyc" makes valueOf throw
             * IllegalArgumentException, which is logged through DataLakeLogger and turned into "".
             */
            fun typeFromName(name: String?): String {
                if (name == null) return ""
                return try {
                    ProfileStageType.valueOf(name).type
                } catch (e: Exception) {
                    DataLakeLogger.logExceptionDefaults(
                        context = AppContextHolder.getAppContext(),
                        exception = e
                    )
                    return ""
                }
            }
        }
    }

    class ProfileStageDiffCallback : DiffUtil.ItemCallback<ProfileStage>() {
        override fun areItemsTheSame(oldItem: ProfileStage, newItem: ProfileStage): Boolean {
            // Stages are matched by stageName; equals decides whether a matched row is rebound.
            return oldItem.stageName == newItem.stageName
        }

        override fun areContentsTheSame(oldItem: ProfileStage, newItem: ProfileStage): Boolean {
            return oldItem == newItem
        }
    }
}
