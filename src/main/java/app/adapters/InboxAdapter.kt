/*
 * Renders inbox library messages in a single row layout: title, body text, a formatted received
 * date, a background that tells read from unread, an optional promo code with copy and share
 * buttons, and an optional image loaded with Glide. The library calls onCreateViewHolder and
 * onBindViewHolder. Each bind reads the message's JSON payload for the couponCode and
 * shareCodeText keys, treating a missing key as an empty string. Row taps go back to the library
 * through inboxListAdapter.onItemClicked.
 */
package app.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import app.databinding.NotificationCenterItemBinding
import app.util.AppInitializer
import app.util.DataLakeLogger
import app.util.copyToClipboard
import app.util.hide as gone
import app.util.setDebouncedClickListener
import app.util.show
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.adapter.InboxListAdapter
import com.moengage.inbox.ui.adapter.ViewHolder
import org.json.JSONObject

class InboxAdapter : com.moengage.inbox.ui.adapter.InboxAdapter() {

    /**
     * Returns the payload's couponCode text, or an empty string when the key is absent or reading
     * it throws; the exception is logged through DataLakeLogger first.
     */
    private fun getCouponCode(jsonObject: JSONObject): String {
        var referralCode = ""
        try {
            if (jsonObject.has("couponCode")) {
                referralCode = jsonObject.getString("couponCode")
            }
        } catch (exception: Exception) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
        }
        return referralCode
    }

    /**
     * Same pattern for shareCodeText: empty when the key is missing or cannot be read.
     */
    private fun getShareCodeText(jsonObject: JSONObject): String {
        var shareCodeText = ""
        try {
            if (jsonObject.has("shareCodeText")) {
                shareCodeText = jsonObject.getString("shareCodeText")
            }
        } catch (exception: Exception) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
        }
        return shareCodeText
    }

    override fun getItemViewType(position: Int, inboxMessage: InboxMessage): Int {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int,
        inboxMessage: InboxMessage,
        inboxListAdapter: InboxListAdapter
    ) {
        // The cast holds because onCreateViewHolder only ever creates InboxViewHolder.
        val inboxViewHolder = viewHolder as InboxViewHolder
        val binding = inboxViewHolder.getBinding()
        binding.tvTitle.setText(inboxMessage.textContent.title)
        binding.tvSubTitle.setText(inboxMessage.textContent.message)
        // receivedTime goes through AppInitializer.formatIsoDate before it is shown.
        binding.tvDate.setText(
            AppInitializer.formatIsoDate(inboxMessage.receivedTime)
        )
        // isClicked true gives a white row, false the notification_un_read colour. Both branches set it,
        // so a recycled row never keeps the previous colour.
        if (inboxMessage.isClicked) {
            binding.notificationItem.setBackgroundColor(
                ContextCompat.getColor(
                    binding.getRoot().getContext(),
                    R.color.white
                )
            )
        } else {
            binding.notificationItem.setBackgroundColor(
                ContextCompat.getColor(
                    binding.getRoot().getContext(),
                    R.color.notification_un_read
                )
            )
        }
        val jsonObject: JSONObject = inboxMessage.payload

        val referralCode = getCouponCode(jsonObject)
        // A non-empty coupon shows the promo group with its code; an empty one hides the group.
        if (referralCode != "") {
            binding.groupPromoCode.show()
            binding.tvReferralCode.setText(referralCode)
            val sharedText = getShareCodeText(jsonObject)
            // The share button shows only when share text exists, but its tap handler is set
            // either way.
            if (sharedText == "") {
                binding.btnShare.gone()
            } else {
                binding.btnShare.show()
            }
            // Tapping share sends sharedText as plain text through the system chooser, started
            // from the row's context.
            binding.btnShare.setDebouncedClickListener {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, sharedText)
                binding.getRoot().getContext().startActivity(Intent.createChooser(sendIntent, "Share"))
            }
        } else {
            binding.groupPromoCode.gone()
        }

        // bind data through Glide
        if (inboxMessage.mediaContent != null) {
            // The image shows only when mediaContent is non-null and its url differs from "". Every other case
            // hides ivContent, so a reused row drops the old image.
            if (inboxMessage.mediaContent?.url != "") {
                binding.ivContent.show()
                Glide.with(viewHolder.itemView.context).load(inboxMessage.mediaContent?.url).into(binding.ivContent)
            } else {
                binding.ivContent.gone()
            }
        } else {
            binding.ivContent.gone()
        }


        // The row tap reports the position from this bind, together with the message, to the
        // library's list adapter.
        binding.notificationItem.setDebouncedClickListener {
            inboxListAdapter.onItemClicked(position, inboxMessage)
        }

        // Copies the coupon read at this bind; with no coupon that is an empty string.
        binding.ivCopy.setDebouncedClickListener {
            binding.ivCopy.context.copyToClipboard(str = referralCode.toString())
        }
    }

    /**
     * viewType is ignored, and one layout serves every row; getItemViewType returns 0 for every message.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = NotificationCenterItemBinding.inflate(
            LayoutInflater.from(viewGroup.getContext()),
            viewGroup,
            false
        )

        return InboxViewHolder(binding)
    }

    class InboxViewHolder(private val binding: NotificationCenterItemBinding) :
        ViewHolder(binding.getRoot()) {

        fun getBinding(): NotificationCenterItemBinding {
            return binding
        }
    }


}
