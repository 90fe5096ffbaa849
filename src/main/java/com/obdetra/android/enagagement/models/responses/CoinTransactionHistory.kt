/*
 * Holds one titled group of transaction items, along with a type code and an expanded flag, and
 * copies it through an Android Parcel. writeToParcel and Creator.createFromParcel handle the
 * fields in the same fixed order. Each item is passed to Item's own parcel methods.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoinTransactionHistory(
    @SerializedName("items")
    var items: ArrayList<Item>,
    @SerializedName("title")
    val title: String,
    var type: Int = 0,
    var isExpanded: Boolean = true
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Order mirrors createFromParcel: item count, items, title, type, then isExpanded as 1 or 0.
     * type and isExpanded have no SerializedName but still travel in the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(items.size)
        items.forEach{ it.writeToParcel(out, flags)}
        out.writeString(title)
        out.writeInt(type)
        out.writeInt(if (isExpanded) 1 else 0)
    }

    class Creator : Parcelable.Creator<CoinTransactionHistory> {
        override fun createFromParcel(parcel: Parcel): CoinTransactionHistory {
            var items: ArrayList<Item> = ArrayList()
            // Items are read one at a time in index order, so the count read first must match the
            // number of items written.
            items = Array(parcel.readInt()) { Item.CREATOR.createFromParcel(parcel) }.toCollection(items)

            // The cast throws if the parcel holds null here, so title is never null after
            // unparceling.
            val title = parcel.readString() as String
            val type = parcel.readInt()
            val isExpanded = parcel.readInt() != 0

            return CoinTransactionHistory(
                items,
                title,
                type,
                isExpanded
            )
        }

        override fun newArray(size: Int): Array<CoinTransactionHistory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoinTransactionHistory> = Creator()
    }
}
