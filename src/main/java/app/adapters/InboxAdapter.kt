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
import org.json.JSONObject

class InboxAdapter : be.a_2() {

    /**
     * Returns "" when the key is absent or getString throws. The exception is logged and never
     * rethrown.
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
     * Same contract as getCouponCode, for shareCodeText.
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

    override fun b(position: Int, inboxMessage: xd.b_2): Int {
        return 0
    }

    override fun a(position: Int): Long {
        return 0
    }

    override fun c(
        viewHolder: be.c_2,
        position: Int,
        inboxMessage: xd.b_2,
        inboxListAdapter: be.b_2
    ) {
        val inboxViewHolder = viewHolder as InboxViewHolder
        val binding = inboxViewHolder.getBinding()
        binding.tvTitle.setText(inboxMessage.f().b())
        binding.tvSubTitle.setText(inboxMessage.f().a())
        binding.tvDate.setText(
            AppInitializer.formatIsoDate(inboxMessage.e())
        )
        // g() true gives a white row, false the notification_un_read colour. Both branches set it,
        // so a recycled row never keeps the previous colour.
        if (inboxMessage.g()) {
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
        val jsonObject: JSONObject = inboxMessage.d()

        val referralCode = getCouponCode(jsonObject)
        // An empty code hides groupPromoCode.
        if (referralCode != "") {
            binding.groupPromoCode.show()
            binding.tvReferralCode.setText(referralCode)
            val sharedText = getShareCodeText(jsonObject)
            // Without share text the button is hidden, but its click listener is still set below.
            if (sharedText == "") {
                binding.btnShare.gone()
            } else {
                binding.btnShare.show()
            }
            // Wrapping in a chooser makes the system ask which app to share with each time.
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
        if (inboxMessage.c() != null) {
            // The image shows only when c() is non-null and a() differs from "". Every other case
            // hides ivContent, so a reused row drops the old image.
            if (inboxMessage.c()?.a() != "") {
                binding.ivContent.show()
                Glide.with(viewHolder.itemView.context).load(inboxMessage.c()?.a()).into(binding.ivContent)
            } else {
                binding.ivContent.gone()
            }
        } else {
            binding.ivContent.gone()
        }


        // position and inboxMessage are captured at bind time.
        binding.notificationItem.setDebouncedClickListener {
            inboxListAdapter.S(position, inboxMessage)
        }

        // Copies the code read at bind time, which is "" when the message had none.
        binding.ivCopy.setDebouncedClickListener {
            binding.ivCopy.context.copyToClipboard(text = referralCode.toString())
        }
    }

    /**
     * viewType is ignored, and one layout serves every row; b returns 0 for every message.
     */
    override fun d(viewGroup: ViewGroup, viewType: Int): be.c_2 {
        val binding = NotificationCenterItemBinding.inflate(
            LayoutInflater.from(viewGroup.getContext()),
            viewGroup,
            false
        )

        return InboxViewHolder(binding)
    }

    class InboxViewHolder(private val binding: NotificationCenterItemBinding) :
        be.c_2(binding.getRoot()) {

        fun getBinding(): NotificationCenterItemBinding {
            return binding
        }
    }


}
