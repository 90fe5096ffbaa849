/*
 * Pairs a cashback value with a category, both as text, and writes them into a Parcel as two
 * strings in that order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

data class MccBreakUp(
    val cashback: String,
    val category: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(cashback)
            writeString(category)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MccBreakUp> {
        override fun createFromParcel(parcel: Parcel): MccBreakUp {
            return MccBreakUp(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MccBreakUp?> {
            return arrayOfNulls(size)
        }
    }
}
