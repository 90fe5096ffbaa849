/*
 * Holds a bank name, a status and a nullable active flag for an auto-pay section, and parcels
 * them. The nullable Boolean takes up to two ints so that null survives the round trip.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class AutoPaySection(
    val bankName: String?,
    val status: String?,
    val isActive: Boolean?
): Parcelable{
    /**
     * Arguments are evaluated left to right, so the first readInt in the if reads the presence
     * marker. For example, false is written as 1 then 0 and read back as false, while null is
     * written as a single 0, so the second read is skipped.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(status)
        // presence marker first, then the value itself
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoPaySection> {
        override fun createFromParcel(parcel: Parcel): AutoPaySection {
            return AutoPaySection(parcel)
        }

        override fun newArray(size: Int): Array<AutoPaySection?> {
            return arrayOfNulls(size)
        }
    }
}
