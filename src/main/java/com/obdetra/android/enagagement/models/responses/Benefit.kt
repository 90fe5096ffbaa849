/*
 * Holds one benefit as three strings, a header, a logo and a subheader, and writes them to a
 * Parcel and reads them back so it can pass between Android components.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable

data class Benefit (
    val header : String,
    val logo : String,
    val subheader : String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Benefit> {
            // Reads the strings in the same order writeToParcel writes them; swapping either side
            // would swap fields with no error.
            override fun createFromParcel(parcel: Parcel) =
                Benefit(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Benefit?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(header)
        writeString(logo)
        writeString(subheader)
    }
}
