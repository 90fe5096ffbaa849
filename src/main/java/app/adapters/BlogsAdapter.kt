/*
 * Shows blog entries in a RecyclerView and opens the tapped entry's actionUrl in WebViewActivity.
 * ListAdapter diffs each submitted list with BlogDiffCallback, and onBindViewHolder hands the item
 * to BlogViewHolder.bind, which sets the data-binding variable and attaches the click handler. The
 * constructor's context must be an Activity, because the click handler casts it to start
 * WebViewActivity and to turn off the transition.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DashLearnChildBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.BlogsDetail
import com.obdetra.android.ui.main.views.activities.WebViewActivity

class BlogsAdapter(private val context: Context) :
    ListAdapter<BlogsDetail, BlogsAdapter.BlogViewHolder>(BlogDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogViewHolder {
        val binding = DashLearnChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BlogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlogViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class BlogViewHolder(private val binding: DashLearnChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: BlogsDetail): DashLearnChildBinding {
            binding.apply {
                blogsDetail = itemData
                // Applies the new blogsDetail at once rather than on the next frame, so a recycled
                // row never briefly shows the previous item's data.
                executePendingBindings()
            }

            // Set on each bind with the current item, so a tap opens this item's actionUrl; the
            // title extra is always R.string.title_blogs, and overridePendingTransition(0, 0)
            // makes the switch instant.
            itemView.setDebouncedClickListener {
                (context as Activity).startActivity(
                    Intent(context, WebViewActivity::class.java)
                        .putExtra(
                            "activity_title",
                            context.getString(R.string.title_blogs)
                        )
                        .putExtra("web_url", itemData.actionUrl)
                )
                (context as Activity).overridePendingTransition(0, 0)
            }
            return binding
        }
    }

    class BlogDiffCallback : DiffUtil.ItemCallback<BlogsDetail>() {
        override fun areItemsTheSame(oldItem: BlogsDetail, newItem: BlogsDetail): Boolean {
            // Two entries count as the same row when their actionUrl matches; equals then decides
            // whether that row is rebound.
            return oldItem.actionUrl == newItem.actionUrl
        }

        override fun areContentsTheSame(oldItem: BlogsDetail, newItem: BlogsDetail): Boolean {
            return oldItem == newItem
        }
    }
}
