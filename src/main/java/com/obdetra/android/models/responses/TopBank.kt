/*
 * Describes a bank entry with non-null code, index, name, path and shortName, and writes them to a
 * Parcel in declaration order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class TopBank(
    val code: String,
    val index: Int,
    val name: String,
    val path: String,
    val shortName: String
) : Parcelable {

    /**
     * No presence flags are written because every property is non-null, and the reader relies on
     * that.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(index)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(shortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopBank> {
        override fun createFromParcel(parcel: Parcel): TopBank {
            // Each !! throws a NullPointerException if a string read comes back null. The parcel
            // must therefore come from writeToParcel, in the same field order.
            return TopBank(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TopBank?> {
            return arrayOfNulls(size)
        }
    }
}
