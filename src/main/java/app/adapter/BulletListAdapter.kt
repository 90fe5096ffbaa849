/*
 * Shows each ListItem title as a row, with an icon that is visible unless the adapter was built
 * with hideIcons. When an item has a link and that link text occurs in its title, bind wraps the
 * first occurrence in a BulletLinkSpan. Tapping that span passes the link to the listener
 * registered through setListener.
 */
package app.adapter

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VoucherDetailsBinding
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.ListItem

/**
 *  This adapter is used to display a list of bullets. When a bullet has a link, that part of its title
 *  is shown as a clickable span.
 *
 * */
class BulletListAdapter(
    private val bullets: ArrayList<ListItem>,
    private val hideIcons: Boolean
) : RecyclerView.Adapter<BulletListAdapter.BulletViewHolder>() {

    /**
     * Stays null until setListener is called, so link taps before that do nothing.
     */
    private var listener: BulletClickListener? = null

    interface BulletClickListener {
        fun onLinkClick(link: String)
    }

    fun setListener(listener: BulletClickListener) {
        this.listener = listener
    }

    fun isIconHidden() = hideIcons

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder =
        BulletViewHolder(
            VoucherDetailsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: BulletViewHolder, position: Int) {
        val bullet = bullets[holder.adapterPosition]
        holder.bind(bullet)
    }

    override fun getItemCount() = bullets.size

    inner class BulletViewHolder(private val binding: VoucherDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ListItem) = binding.apply {
            voucherIcon.visibility = if (isIconHidden()) View.GONE else View.VISIBLE

            val link = itemData.link
            if (link != null) {
                val text = itemData.title
                // Only the first match is styled. For example, the title "Read the terms here"
                // with the link "terms" gives index 9 and a span from 9 up to 14.
                val indexFound = text.indexOf(link)
                val spannable = SpannableStringBuilder()
                spannable.append(text)
                // If the link text does not appear in the title, the text is still set as a
                // spannable, but nothing in it is clickable.
                if (indexFound >= 0) spannable.setSpan(
                    BulletLinkSpan(this@BulletListAdapter, itemData, this@BulletViewHolder),
                    indexFound,
                    indexFound + link.length,
                    0
                )
                // LinkMovementMethod routes touches on the text to the ClickableSpan. Without it,
                // onClick would not fire.
                voucherTitle.movementMethod = LinkMovementMethod.getInstance()
                voucherTitle.setText(spannable, TextView.BufferType.SPANNABLE)
            } else {
                voucherTitle.text = itemData.title
            }
        }

        /**
         * A span is created only when the item's link is non-null, which is why onClick can assert
         * the link with !!.
         */
        inner class BulletLinkSpan(
            private val adapter: BulletListAdapter,
            private val item: ListItem,
            private val holder: BulletViewHolder
        ) : ClickableSpan() {

            override fun onClick(widget: View) {
                adapter.listener?.onLinkClick(item.link!!)
            }

            /**
             * Replaces the paint's color and typeface. Because the superclass method is not
             * called, ClickableSpan's default link color and underline are not applied.
             */
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = ContextCompat.getColor(
                    holder.binding.root.context, R.color.brand_green
                )
                textPaint.typeface = ResourcesCompat.getFont(
                    holder.binding.root.context, R.font.gilroy_semi_bold
                )
            }
        }
    }
}
