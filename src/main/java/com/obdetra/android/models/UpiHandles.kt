/*
 * Pairs a handle name with a selection flag and makes it Parcelable. The Parcel constructor must
 * read the fields in the same order writeToParcel writes them: the string first, then the int.
 */
package com.obdetra.android.models

import android.os.Parcel
import android.os.Parcelable

data class UpiHandles(val handlesName: String, var isSelected: Boolean) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(handlesName)
        // The Boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpiHandles> {
        override fun createFromParcel(parcel: Parcel): UpiHandles {
            return UpiHandles(parcel)
        }

        override fun newArray(size: Int): Array<UpiHandles?> {
            return arrayOfNulls(size)
        }
    }

}
