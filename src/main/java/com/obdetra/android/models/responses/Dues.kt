/*
 * Pairs an overdue flag with a non-null message and moves them through a Parcel in that order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class Dues(val isOverdue: Boolean, val message: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isOverdue) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Dues> {
        /**
         * Any nonzero int reads back as true; the !! holds for parcels from writeToParcel, where
         * message cannot be null.
         */
        override fun createFromParcel(parcel: Parcel): Dues {
            return Dues(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Dues?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dues> = Creator()
    }
}
