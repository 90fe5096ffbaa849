/*
 * Holds months, bank name, a nullable integer bank code and an account number, and makes them
 * Parcelable. The strings are written as they are, and the bank code is written behind a 0 or 1
 * presence flag. Creator reads the fields back in the same order they were written.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class PerfiosInfo(
    val months: String?,
    val bankName: String?,
    val bankCode: Int?,
    val accNo: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(months)
        parcel.writeString(bankName)
        // Presence flag, then the code
        if (bankCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A null code writes only 0, while 42 writes 1 and then 42, so readers must check the
            // flag first.
            parcel.writeInt(bankCode)
        }
        parcel.writeString(accNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PerfiosInfo> {
        override fun createFromParcel(parcel: Parcel): PerfiosInfo {
            return PerfiosInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PerfiosInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerfiosInfo> = Creator()
    }
}
