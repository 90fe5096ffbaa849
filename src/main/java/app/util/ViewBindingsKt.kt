/*
 * Data-binding adapters, exposed to Java as ViewBindingsKt, that turn raw string or number fields
 * from layouts into display text, colours and images. Each adapter is picked by the attribute name
 * in its annotation. For most of them a null value leaves the view unchanged, while the three date
 * adapters set the text to null. Dates go through convertDateFormat, balances through
 * DisplayFormatUtils and ViewUtils, and remote images load through Glide.
 */
@file:JvmName("ViewBindingsKt")
package app.util

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat.getColor
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.google.android.material.imageview.ShapeableImageView

@BindingAdapter("dateTimeMonthYear")
fun setDateTimeAsMonthYear(view: TextView, value: String?) {
    // The input must match yyyy-MM-dd HH:mm:ss and is shown as the full month name and a
    // four-digit year.
    view.text = value?.convertDateFormat("yyyy-MM-dd HH:mm:ss", "MMMM yyyy")
}

@BindingAdapter("emojiRating")
fun setEmojiRating(view: ImageView, value: String?) {
    value?.let {
        // The string must parse as an integer from 0 to 10. A non-number throws
        // NumberFormatException, and anything outside that range throws from the list lookup.
        view.setImageResource(getEmojiRatingIcon(it.toInt()))
    }
}

@DrawableRes
private fun getEmojiRatingIcon(value: Int): Int {
    val list = mutableListOf<Int>()
    list.add(R.drawable.ic_emoji_rating_0)
    list.add(R.drawable.ic_emoji_rating_1)
    list.add(R.drawable.ic_emoji_rating_2)
    list.add(R.drawable.ic_emoji_rating_3)
    list.add(R.drawable.ic_emoji_rating_4)
    list.add(R.drawable.ic_emoji_rating_5)
    list.add(R.drawable.ic_emoji_rating_6)
    list.add(R.drawable.ic_emoji_rating_7)
    list.add(R.drawable.ic_emoji_rating_8)
    list.add(R.drawable.ic_emoji_rating_9)
    list.add(R.drawable.ic_emoji_rating_10)
    // The rating is the index itself, so 0 gives ic_emoji_rating_0 and 10 gives
    // ic_emoji_rating_10.
    return list[value]
}

@BindingAdapter("firstNonEmptyText", "secondNonEmptyText")
fun setFirstNonEmptyText(view: TextView, firstString: String?, secondString: String?) {
    // Empty counts like null here, so the second string is used when the first is null or empty,
    // and the transaction label when both are.
    if (!firstString.isNullOrEmpty()) {
        view.text = firstString
    } else if (!secondString.isNullOrEmpty()) {
        view.text = secondString
    } else {
        view.text = view.context.getString(R.string.transaction)
    }
}

@BindingAdapter("shortDate")
fun setDateShort(view: TextView, value: String?) {
    // The two single quotes print one literal apostrophe before the two-digit year, giving a day,
    // a short month and the 'yy form.
    view.text = value?.convertDateFormat("yyyy-MM-dd", "d MMM ''yy")
}

@BindingAdapter("longDate")
fun setDateLong(view: TextView, value: String?) {
    view.text = value?.convertDateFormat("yyyy-MM-dd", "d MMMM yyyy")
}

@BindingAdapter("crDrLabel")
fun setCrDrLabel(view: TextView, value: String?) {
    value?.let {
        // Only the exact string "1" shows Cr; every other non-null value, including "0" or "2",
        // shows Dr.
        if (it == "1") {
            view.text = "Cr"
        } else {
            view.text = "Dr"
        }
    }
}

@BindingAdapter(value = ["balanceWithCrDr"])
fun setBalanceWithCrDr(view: TextView, balanceWithCrDr: Double?) {
    balanceWithCrDr?.let {
        // Zero falls into the Dr branch along with negative balances.
        if (balanceWithCrDr > 0) {
            val crDrText = DisplayFormatUtils.formatCurrency(balanceWithCrDr) + " Cr"
            // Three is the length of the " Cr" suffix, so the range passed covers only the space
            // and the label; the Dr branch passes the same range with pink.
            ViewUtils.setClickableText(
                view, crDrText, crDrText.length - 3,
                crDrText.length
            )
        } else {
            val crDrText = DisplayFormatUtils.formatCurrency(balanceWithCrDr) + " Dr"
            ViewUtils.setClickableText(
                view, crDrText, crDrText.length - 3,
                crDrText.length, R.color.pink
            )
        }
    }
}

@BindingAdapter("appendEmi")
fun appendEmi(view: TextView, value: String?) {
    value?.let {
        view.text = "$it EMI"
    }
}

@BindingAdapter("productImage")
fun setProductImage(view: AppCompatImageView, value: String?) {
    value?.let {
        // Matches are exact and case-sensitive, so any other code, including lowercase forms, gets
        // the easy EMI icon.
        if (value == "CASH") {
            view.setImageResource(R.drawable.ic_cash_product_y)
        } else if (value == "SALARYCARD") {
            view.setImageResource(R.drawable.ic_salarycard_product_y)
        } else {
            view.setImageResource(R.drawable.ic_easy_emi_product_y)
        }
    }
}

@BindingAdapter("giftBrandImage")
fun setGiftBrandImage(view: AppCompatImageView, value: String?) {
    value?.let {
        // Brand codes match exactly, and any unrecognised code falls back to the generic gift
        // image.
        when (it) {
            "PAYTM" -> view.setImageResource(R.drawable.img_gift_paytm)
            "AMAZON" -> view.setImageResource(R.drawable.img_amazon_logo)
            "FLIPKART" -> view.setImageResource(R.drawable.img_gift_flipkart)
            "MMT" -> view.setImageResource(R.drawable.img_gift_make_trip)
            "SALARYCARD" -> view.setImageResource(R.drawable.ic_salarycard_product_w)
            else -> view.setImageResource(R.drawable.ic_gift_other)
        }
    }
}

@BindingAdapter(value = ["status"], requireAll = false)
fun setStatusColor(view: TextView, status: String?) {
    status?.let {
        // Words compare ignoring case, while the numeric codes must match exactly. "Active" and
        // "1" give teal, "PENDING" gives orange, "closed" and "2" give pink, and anything else
        // gives text_1.
        if (status.equals("active", true) || status == "1") {
            view.setTextColor(getColor(view.context, R.color.teal))
        } else if (status.equals("pending", true)) {
            view.setTextColor(getColor(view.context, R.color.orange))
        } else if (status.equals("closed", true) || status == "2") {
            view.setTextColor(getColor(view.context, R.color.pink))
        } else {
            view.setTextColor(getColor(view.context, R.color.text_1))
        }
    }
}

@BindingAdapter("imgRes")
fun setImageRes(view: AppCompatImageView, @DrawableRes imgRes: Int) {
    view.setImageResource(imgRes)
}

@BindingAdapter("productType")
fun loadImageUrl(imgView: ShapeableImageView, value: String?) {
    value?.let {
        // The value is passed to Glide as what to load. White shows while loading and on failure,
        // and the result is center-cropped.
        Glide.with(imgView)
            .load(it)
            .placeholder(ColorDrawable(getColor(imgView.context, R.color.white)))
            .error(ColorDrawable(getColor(imgView.context, R.color.white)))
            .centerCrop()
            .into(imgView)
    }
}
