/*
 * Renders vouchers as coupon cards with an image, text fields, an expiry badge and copy and info
 * buttons. Lists come in through setItems and go to ListAdapter, which diffs them with
 * VoucherDiffCallback. Each holder then fills its CouponBindingBase views from one Voucher.
 * Copying is handled here, while info taps go out to the registered VoucherClickListener as a
 * position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.Voucher
import androidx.appcompat.content.res.AppCompatResources
import util.copyText
import app.util.setDebouncedClickListener

class VoucherAdapter2(private val context: Context) :
    ListAdapter<Voucher, VoucherAdapter2.VoucherViewHolder>(VoucherDiffCallback()) {

    interface VoucherClickListener {
        fun onInfoClick(position: Int)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val binding = app.databinding.CouponBindingBase.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VoucherViewHolder(binding)
    }

    private var listener: VoucherClickListener? = null

    /**
     * Passing null empties the list, as submitList does.
     */
    fun setItems(items: List<Voucher>?) = submitList(items)

    fun setListener(listener: VoucherClickListener) {
        this.listener = listener
    }

    inner class VoucherViewHolder(private val binding: app.databinding.CouponBindingBase)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: Voucher) : app.databinding.CouponBindingBase {

            // The placeholder stays in the image view until Glide finishes loading voucherImageUrl
            // into it.
            Glide.with(binding.root.context)
                .load(itemData.voucherImageUrl)
                .placeholder(R.drawable.img_voucher_placeholder)
                .into(binding.ivVoucher)
            binding.tvVoucherName.text = itemData.voucherName
            binding.tvDesc.text = itemData.voucherDesc
            binding.tvCouponCode.text = itemData.voucherCode
            binding.tvValidity.text = itemData.voucherValidity
            // Expiry badge: label, tint and text colour follow the expiry status
            binding.tvExpiry.apply {
               // Each branch sets both the label and the background tint, so a recycled card does
               // not keep the badge of the voucher it showed before. Example: EXPIRED gives the
               // label Expired, the date_expired tint and pink text. Any other value, null
               // included, shows voucherExpText with the date_valid tint and teal text.
               val color = when(itemData.expiryStatus) {
                    "EXPIRED" -> {
                        binding.tvExpiry.text = "Expired"
                        binding.tvExpiry.backgroundTintList = AppCompatResources.getColorStateList(this@VoucherAdapter2.context, R.color.date_expired)
                        ContextCompat.getColor(this@VoucherAdapter2.context,R.color.pink)
                    }
                    "EXPIRING" -> {
                        binding.tvExpiry.text = "Expiring Soon"
                        binding.tvExpiry.backgroundTintList = AppCompatResources.getColorStateList(this@VoucherAdapter2.context, R.color.date_expiring)
                        ContextCompat.getColor(this@VoucherAdapter2.context,R.color.orange)
                    }
                    else -> {
                        binding.tvExpiry.text = itemData.voucherExpText
                        binding.tvExpiry.backgroundTintList = AppCompatResources.getColorStateList(this@VoucherAdapter2.context, R.color.date_valid)
                        ContextCompat.getColor(this@VoucherAdapter2.context,R.color.teal)
                    }
                }
                setTextColor(color)
            }

            binding.ivCopy.setDebouncedClickListener{
                // Copies whatever the code view now displays, which bind set from voucherCode.
                context.copyText(text = binding.tvCouponCode.text)
            }
            binding.ivInfo.setDebouncedClickListener{
                // layoutPosition is read when the button is tapped, not when the card was bound.
                // The listener gets only the index and has to look the voucher up itself.
                listener?.onInfoClick(layoutPosition)
            }
            return binding
        }

    }

    class VoucherDiffCallback : DiffUtil.ItemCallback<Voucher>() {
        override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
            // Vouchers with equal descriptions count as the same row. DiffUtil then uses full
            // equality to decide whether to rebind that row.
            return oldItem.voucherDesc == newItem.voucherDesc
        }
    }
}
