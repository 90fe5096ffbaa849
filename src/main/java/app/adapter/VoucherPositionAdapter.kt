/*
 * Shows Voucher cards like VoucherAdapter but reports taps by row position instead of by Voucher.
 * setItems hands lists to ListAdapter's submitList, onBindViewHolder fills each card, and the coin
 * count and info icon send the row's current position to a VoucherPositionClickListener set
 * through setListener. The receiver must resolve the position against the adapter's current list
 * itself. Diffing uses VoucherPositionDiffCallback.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CouponItemBinding
import app.util.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.Voucher

class VoucherPositionAdapter(
        private val context: Context,
) : ListAdapter<Voucher, VoucherPositionAdapter.VoucherPositionHolder>(VoucherPositionDiffCallback()) {

    /**
     * Taps are dropped while this is null.
     */
    private var listener: VoucherPositionClickListener? = null

    /**
     * Passing null clears the list, because ListAdapter.submitList treats null as an empty list.
     */
    fun setItems(items: List<Voucher>?) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherPositionHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CouponItemBinding.inflate(
            layoutInflater, parent, false
        )

        return VoucherPositionHolder(binding)
    }

    override fun onBindViewHolder(holder: VoucherPositionHolder, position: Int) {
        val rvItem = getItem(position)
        holder.bind(rvItem, position)

    }

    inner class VoucherPositionHolder(
            private val binding: CouponItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The handlers report the row's current adapter position at click time.
         */
        fun bind(itemData: Voucher, i: Int) = binding.apply {
            // The placeholder is shown while the image loads into iconImage.
            Glide.with(root.context)
                    .load(itemData.voucherImageUrl)
                    .placeholder(R.drawable.img_voucher_placeholder_big)
                    .into(iconImage)
            titleText.text = itemData.voucherDesc
            voucherCoins.text = itemData.voucherCoins.toString()

            voucherCoins.setDebouncedClickListener {
                // adapterPosition is NO_POSITION while the row is removed or waiting for layout;
                // such taps are ignored instead of reporting -1.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) listener?.onVoucherClick(pos)
            }

            ivInfo.setDebouncedClickListener {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) listener?.onInfoClick(pos)
            }

        }
    }

    fun setListener(listener: VoucherPositionClickListener) {
        this.listener = listener
    }

    /**
     * Both callbacks receive a position index despite the parameter name; it is valid for the list
     * the adapter held at tap time.
     */
    interface VoucherPositionClickListener {
        fun onInfoClick(voucher: Int)
        fun onVoucherClick(voucher: Int)
    }

    /**
     * Vouchers are matched by voucherDesc. Matching rows whose contents are == are not rebound.
     */
    class VoucherPositionDiffCallback : DiffUtil.ItemCallback<Voucher>() {
        override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
            return oldItem.voucherDesc == newItem.voucherDesc
        }

        override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
            return oldItem == newItem
        }
    }


}
