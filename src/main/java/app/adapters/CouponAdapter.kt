/*
 * Shows a list of coupons in a RecyclerView, binding each row through a data-binding layout. Each
 * row's copy icon puts that coupon's code on the system clipboard and shows a confirmation toast.
 * Items arrive through ListAdapter's submitList, and the nested diff callback decides which rows
 * DiffUtil treats as unchanged.
 */
package app.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GiftCardItemBinding
import app.util.setDebouncedClickListener
import app.util.showToast
import com.obdetra.android.R
import com.obdetra.android.models.responses.CouponModels

class CouponAdapter : ListAdapter<CouponModels, CouponAdapter.CouponViewHolder>(
        CouponDiffCallback()
    ) {

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        return CouponViewHolder(GiftCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


    inner class CouponViewHolder(private val binding: GiftCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The coupon variable is assigned and the bindings are forced to run now, so the row shows
         * the new values before it is drawn. The copy listener is then set again on every bind so
         * it captures this row's data, because a reused holder would otherwise copy the previous
         * coupon's code.
         */
        fun bind(data: CouponModels) = binding.apply {
            coupon = data
            executePendingBindings()
            ivCopy.setDebouncedClickListener {
                val clip = ClipData.newPlainText("Coupon", data.coupenCode)
                val clipboard =
                    ivCopy.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clip)
                ivCopy.context.showToast(
                    ivCopy.context.getString(R.string.toast_copied)
                )
            }
        }
    }

    /**
     * Two entries count as the same item only when the whole objects compare equal with ==, and
     * content sameness then looks at couponType alone.
     */
    class CouponDiffCallback : DiffUtil.ItemCallback<CouponModels>() {
        override fun areItemsTheSame(
            oldItem: CouponModels,
            newItem: CouponModels
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: CouponModels, newItem: CouponModels
        ) = oldItem.couponType == newItem.couponType
    }


}
