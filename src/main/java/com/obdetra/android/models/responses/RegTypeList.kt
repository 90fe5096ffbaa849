/*
 * Pairs a numeric id with a registration type label. It is Parcelable by writing the id and then
 * the string, and reading them back in that order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class RegTypeList(
    val id: Int,
    val registrationType: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RegTypeList> = Creator()
    }

    class Creator : Parcelable.Creator<RegTypeList> {
        override fun createFromParcel(parcel: Parcel): RegTypeList = RegTypeList(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<RegTypeList?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(registrationType)
    }
}
