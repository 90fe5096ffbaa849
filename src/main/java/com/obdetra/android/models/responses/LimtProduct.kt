/*
 * Describes one product entry with an amount, a title and a type, mapped from JSON keys and made
 * Parcelable, with writeToParcel and the parcel constructor sharing one field order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LimtProduct(
    @field:SerializedName("amount")
    val amount: Int?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("type")
    val type: String?
) : Parcelable {
    // The amount is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, an amount of 500 is written as 1 then 500, while null is written as a
            // single 0, so the reader knows whether a second int follows.
            parcel.writeInt(amount)
        }
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimtProduct> {
        override fun createFromParcel(parcel: Parcel): LimtProduct {
            return LimtProduct(parcel)
        }

        override fun newArray(size: Int): Array<LimtProduct?> {
            return arrayOfNulls(size)
        }
    }
}
