/*
 * Shows offer images in a list and opens the tapped offer's action page in WebViewActivity. Both
 * the image path and the action URL have the literal "<SSO_TOKEN>" replaced by the preference
 * stored under "ssoatv", or by an empty string when none is stored. ccOffers only chooses the
 * title string passed to the web screen. The constructor context is cast to Activity on tap, so it
 * must be an Activity.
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
import app.databinding.OffersItemBinding
import app.di.PrefManager
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.OffersDetail
import com.obdetra.android.ui.main.views.activities.WebViewActivity

/**
 * Adapter to show offer images
 *
 * @param context context of the screen
 * @param ccOffers true to open offers under the credit card offers title
 */
@Suppress("DEPRECATION")
class OffersAdapter(private val context: Context, val ccOffers: Boolean = false) :
    ListAdapter<OffersDetail, OffersAdapter.OffersViewHolder>(OffersDiffCallback()) {

    override fun onBindViewHolder(holder: OffersViewHolder, position: Int) {
        val offersDetail = getItem(position)
        holder.bind(offersDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersViewHolder {
        val binding = OffersItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return OffersViewHolder(binding)
    }

    inner class OffersViewHolder(private val binding: OffersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: OffersDetail): OffersItemBinding {
            // The preference is read on every bind, so a value stored later is used once the row
            // is rebound; a null offerImgPath leaves imageUrl null.
            binding.imageUrl = itemData.offerImgPath?.replace("<SSO_TOKEN>",
                PrefManager.getString("ssoatv") ?: "")
            binding.executePendingBindings()

            // The token is read again at tap time, so the opened link uses the value current at
            // that moment; a null actionUrl passes a null "web_url" extra. The transition is
            // suppressed with overridePendingTransition(0, 0).
            binding.root.setDebouncedClickListener {
                (context as Activity).startActivity(Intent(context,
                    WebViewActivity::class.java)
                    .putExtra("activity_title",
                        context.getString(if (ccOffers) R.string.cc_offers else R.string.offers))
                    .putExtra("web_url",
                        itemData.actionUrl?.replace("<SSO_TOKEN>",
                            PrefManager.getString("ssoatv") ?: "")))
                (context as Activity).overridePendingTransition(0, 0)
            }

            return binding
        }
    }

    class OffersDiffCallback : DiffUtil.ItemCallback<OffersDetail>() {
        override fun areItemsTheSame(oldItem: OffersDetail, newItem: OffersDetail): Boolean {
            // Offers are identified by the raw image path before token replacement, so a token
            // change alone does not mark the item as different here.
            return oldItem.offerImgPath == newItem.offerImgPath
        }

        override fun areContentsTheSame(oldItem: OffersDetail, newItem: OffersDetail): Boolean {
            // Relies on OffersDetail.equals to decide whether a matched offer must be rebound.
            return oldItem == newItem
        }
    }
}
