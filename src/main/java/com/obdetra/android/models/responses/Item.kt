/*
 * Describes one entry with a title, type, value, optional subtitle and a final-item flag. Gson
 * fills it, and it is sent through a Parcel field by field in declaration order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Item(
    @field:SerializedName(value = "isFinalItem")
    val isFinalItem: Boolean,
    @field:SerializedName(value = "subtitle")
    val subtitle: String?,
    @field:SerializedName(value = "title")
    val title: String,
    @field:SerializedName(value = "type")
    val type: String,
    @field:SerializedName(value = "value")
    val value: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 for true and 0 for false, and the reader treats any non-zero
        // int as true.
        parcel.writeInt((if (isFinalItem) 1 else 0))
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
