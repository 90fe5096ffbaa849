/*
 * Pairs a coin denomination with its title, written to the parcel as an int and then a string, and
 * read back in that same order.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable

data class Coins(
    val denomination: Int,
    val title: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(denomination)
        out.writeString(title)
    }

    class Creator : Parcelable.Creator<Coins> {
        override fun createFromParcel(parcel: Parcel): Coins {
            return Coins(
                parcel.readInt(),
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<Coins?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coins> = Creator()
    }
}
