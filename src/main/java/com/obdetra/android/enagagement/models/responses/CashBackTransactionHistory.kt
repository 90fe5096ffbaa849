/*
 * Groups cash-back items under a title, with a type and an expanded flag, and parcels the whole
 * group. writeToParcel writes the item count, then each item through CashBackItem's own parceling,
 * then the title, type and flag. createFromParcel reads them back in exactly that order.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CashBackTransactionHistory(
    @field:SerializedName("items")
    var items: ArrayList<CashBackItem>,
    @field:SerializedName("title")
    val title: String,
    var type: Int = 0,
    var isExpanded: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CashBackTransactionHistory> {
            override fun createFromParcel(parcel: Parcel): CashBackTransactionHistory {
                // The count prefix tells how many nested items to read. For example, 3 means three
                // CashBackItem reads before the title, and 0 gives an empty list.
                val size = parcel.readInt()
                val list = ArrayList<CashBackItem>(size).also {
                    repeat(size) { _ -> it.add(CashBackItem.CREATOR.createFromParcel(parcel)) }
                }
                return CashBackTransactionHistory(
                    list,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CashBackTransactionHistory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
        writeString(title)
        writeInt(type)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as
        // nonzero.
        writeInt(if (isExpanded) 1 else 0)
    }
}
