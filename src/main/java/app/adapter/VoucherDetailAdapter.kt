/*
 * Renders vouchers as larger detail rows built from VoucherItemBinding, each with an image, name,
 * description, code, validity, an expiry badge and copy and info buttons. ListAdapter keeps the
 * list and diffs it with VoucherDetailDiffCallback. Each holder fills its views from one Voucher
 * in bind. Info taps hand the whole Voucher to the registered listener, so the receiver needs no
 * lookup into the list.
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

class VoucherDetailAdapter(private val context: Context) :
    ListAdapter<Voucher, VoucherDetailAdapter.VoucherDetailViewHolder>(VoucherDetailDiffCallback()) {

    interface VoucherDetailClickListener {
        fun onVoucherInfoClick(voucher: Voucher)
    }

    override fun onBindViewHolder(holder: VoucherDetailViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherDetailViewHolder {
        val binding = app.databinding.VoucherItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VoucherDetailViewHolder(binding)
    }

    /**
     * Read inside the click lambda at tap time. Info taps are ignored until setListener runs, and
     * after that they reach the newest listener, even on rows bound earlier.
     */
    private var listener: VoucherDetailClickListener? = null

    fun setListener(listener: VoucherDetailClickListener) {
        this.listener = listener
    }

    inner class VoucherDetailViewHolder(private val binding: app.databinding.VoucherItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: Voucher): app.databinding.VoucherItemBinding {
            Glide.with(binding.root.context)
                .load(itemData.voucherImageUrl)
                .placeholder(R.drawable.img_voucher_placeholder_big)
                .into(binding.iconStart)
            binding.titleText.text = itemData.voucherName
            binding.labelFour.text = itemData.voucherDesc
            binding.tvCouponCode.text = itemData.voucherCode
            binding.labelSix.text = itemData.voucherValidity
            // Expiry badge: tint and text colour follow the expiry status
            binding.labelFive.apply {
                // The badge text is voucherExpText for every status. Only the tint and text colour
                // change below, so an expired voucher shows its own text rather than a fixed
                // label.
                text = itemData.voucherExpText
                setTextColor(
                    run {
                        // Each branch assigns the tint before yielding the colour, so recycled
                        // rows are repainted for every status. Example: EXPIRING gives the
                        // date_expiring tint and orange text, while an unknown or null status
                        // falls to else with the date_valid tint and teal text.
                        when (itemData.expiryStatus) {
                            "EXPIRED" -> {
                                binding.labelFive.backgroundTintList =
                                    AppCompatResources.getColorStateList(this@VoucherDetailAdapter.context, R.color.date_expired)
                                ContextCompat.getColor(this@VoucherDetailAdapter.context, R.color.pink)
                            }

                            "EXPIRING" -> {
                                binding.labelFive.backgroundTintList =
                                    AppCompatResources.getColorStateList(this@VoucherDetailAdapter.context, R.color.date_expiring)
                                ContextCompat.getColor(this@VoucherDetailAdapter.context, R.color.orange)
                            }

                            else -> {
                                binding.labelFive.backgroundTintList =
                                    AppCompatResources.getColorStateList(this@VoucherDetailAdapter.context, R.color.date_valid)
                                ContextCompat.getColor(this@VoucherDetailAdapter.context, R.color.teal)
                            }
                        }
                    }
                )
            }

            binding.ivCopy.setDebouncedClickListener {
                // Copies the displayed code text, which bind just set from voucherCode, through
                // copyText on the adapter context.
                context.copyText(text = binding.tvCouponCode.text)
            }
            binding.ivInfo.setDebouncedClickListener {
                // Passes the Voucher captured when this row was bound, so the receiver gets the
                // object itself rather than an index.
                listener?.onVoucherInfoClick(itemData)
            }
            return binding
        }
    }

    class VoucherDetailDiffCallback : DiffUtil.ItemCallback<Voucher>() {
        override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
            // Rows match by description. DiffUtil then compares the whole Voucher for equality to
            // decide whether a matched row needs rebinding.
            return oldItem.voucherDesc == newItem.voucherDesc
        }
    }

}
