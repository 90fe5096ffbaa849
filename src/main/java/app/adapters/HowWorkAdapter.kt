/*
 * Shows a numbered list of steps joined by connector lines, each step number taken from its list
 * position. Two descriptions, found by exact match with string resources, get custom text styling;
 * one of them also gets tappable underlined text that opens WebViewActivity with a terms title, a
 * fixed page address and the referral code. The first row hides its top line and the last row
 * hides its bottom line, judged against currentList at bind time. The constructor context is cast
 * to Activity when the link is tapped, so it must be an Activity.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HowItWorkBinding
import app.listener.ActionCallback
import app.util.applyTextStyle
import app.util.hideView
import app.util.showView
import com.obdetra.android.R
import com.obdetra.android.models.HowWorkData
import com.obdetra.android.ui.main.views.activities.WebViewActivity

@Suppress("DEPRECATION")
class HowWorkAdapter(private val context: Context, val referCode: String) :
    ListAdapter<HowWorkData, HowWorkAdapter.HowWorkViewHolder>(HowWorkDiffCallback()) {

    override fun onBindViewHolder(holder: HowWorkViewHolder, position: Int) {
        val howWorkData = getItem(position)
        holder.bind(howWorkData, position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowWorkViewHolder {
        val binding = HowItWorkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HowWorkViewHolder(binding)
    }

    inner class HowWorkViewHolder(private val binding: HowItWorkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * position is the adapter position at bind time and drives both the step number and the
         * connector lines.
         */
        fun bind(itemData: HowWorkData, position: Int): HowItWorkBinding {
            binding.howWorkData = itemData
            // Pending bindings are written here, before the manual styling and numbering below, so
            // those later assignments are the last ones applied to their views.
            binding.executePendingBindings()

            // A description that differs from the resource text in the current language gets no
            // custom styling and keeps whatever the binding set.
            if (itemData.description == context.getString(R.string.share_unique_refer_code)) {
                binding.txtContain.applyTextStyle(itemData.description,
                    boldTextEnd = 26, boldTextStart = 30)
            } else if (itemData.description == context.getString(R.string.desc_refer_earn)) {
                // LinkMovementMethod must be installed for clickable spans in txtContain to
                // receive taps; without it the ActionCallback never fires.
                binding.txtContain.movementMethod = LinkMovementMethod.getInstance()
                binding.txtContain.applyTextStyle(itemData.description,
                    boldTextEnd = 165,
                    boldTextStart = 185,
                    underLineText = true,
                    actionCallback = object : ActionCallback {
                        // Passing 0, 0 to overridePendingTransition suppresses the open animation
                        // for the web screen.
                        override fun onAction() {
                            context.startActivity(
                                Intent(context,
                                    WebViewActivity::class.java).putExtra("activity_title",
                                    context.getString(R.string.terms_and_conditions))
                                    .putExtra("web_url",
                                        "https://agreement.example/refer-earn-tnc-v3")
                                    .putExtra("refer_data", referCode))
                            (context as Activity).overridePendingTransition(0, 0)
                        }
                    })
            }

            // Numbers are one-based: the row at position 2 shows "3".
            binding.descriptionText.text = (position + 1).toString()

            // In a three-item list, row 0 hides its top line, row 2 hides its bottom line and row
            // 1 shows both; a single-item list hides both lines.
            if (position == 0)
                binding.viewLineTop.hideView()
            else
                binding.viewLineTop.showView()

            if (position == currentList.size - 1)
                binding.viewLineBottom.hideView()
            else
                binding.viewLineBottom.showView()

            return binding
        }
    }

    class HowWorkDiffCallback : DiffUtil.ItemCallback<HowWorkData>() {
        override fun areItemsTheSame(oldItem: HowWorkData, newItem: HowWorkData): Boolean {
            // Steps with the same title are treated as the same item, so editing a description
            // updates that row in place.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: HowWorkData, newItem: HowWorkData): Boolean {
            return oldItem == newItem
        }
    }
}
