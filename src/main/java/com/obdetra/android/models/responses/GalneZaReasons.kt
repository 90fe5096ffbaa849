/*
 * Holds one reason entry made of three strings and implements Parcelable by hand, writing and
 * reading the strings in one fixed order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class GalneZaReasons(

        val header: String,
        val action: String,
        val reasonId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order header, action, reasonId must match the read order in createFromParcel.
        parcel.writeString(header)
        parcel.writeString(action)
        parcel.writeString(reasonId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalneZaReasons> {
        override fun createFromParcel(parcel: Parcel): GalneZaReasons {
            // A null string read from the parcel becomes an empty string, because the constructor
            // takes only non-null values.
            return GalneZaReasons(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<GalneZaReasons?> {
            return arrayOfNulls(size)
        }
    }
}
