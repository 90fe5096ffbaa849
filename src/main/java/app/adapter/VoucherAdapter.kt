/*
 * Lists Voucher items as cards showing an image, a description and a coin count, with two tap
 * targets per card. Glide loads the image with a placeholder, and taps on the coin count or the
 * info icon go to a VoucherClickListener set through setListener. Each handler reports the Voucher
 * that was bound to the row. Lists are diffed by VoucherDiffCallback.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CouponItemBinding2
import app.util.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.Voucher

class VoucherAdapter(
        private val context: Context,
) : ListAdapter<Voucher, VoucherAdapter.VoucherHolder>(VoucherDiffCallback()) {

    /**
     * Null until setListener is called; taps before then do nothing.
     */
    private var listener: VoucherClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CouponItemBinding2.inflate(
            layoutInflater, parent, false
        )

        return VoucherHolder(binding)
    }

    override fun onBindViewHolder(holder: VoucherHolder, position: Int) {
        val rvItem = getItem(position)
        holder.bind(rvItem, position)
    }

    inner class VoucherHolder(
            private val binding: CouponItemBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The placeholder shows while the image loads.
         */
        fun bind(itemData: Voucher, i: Int) = binding.apply {
            Glide.with(root.context)
                    .load(itemData.voucherImageUrl)
                    .placeholder(R.drawable.img_voucher_placeholder_big)
                    .into(imgFirst)
            titleText.text = itemData.voucherDesc
            voucherCoins.text = itemData.voucherCoins.toString()

            // The handlers capture itemData at bind time, so a tap reports the voucher this row
            // last displayed. Rebinding a recycled row replaces both handlers.
            voucherCoins.setDebouncedClickListener {
                listener?.onVoucherClick(itemData)
            }

            ivInfo.setDebouncedClickListener {
                listener?.onInfoClick(itemData)
            }

        }
    }

    fun setListener(listener: VoucherClickListener) {
        this.listener = listener
    }

    /**
     * onVoucherClick fires from the coin count and onInfoClick from the info icon.
     */
    interface VoucherClickListener {
        fun onInfoClick(voucher: Voucher)
        fun onVoucherClick(voucher: Voucher)
    }

    /**
     * Vouchers are identified by voucherDesc, so two vouchers with the same description count as
     * one item during diffing.
     */
    class VoucherDiffCallback : DiffUtil.ItemCallback<Voucher>() {
        override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
            return oldItem.voucherDesc == newItem.voucherDesc
        }

        override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
            return oldItem == newItem
        }
    }


}
