/*
 * Parcels a call-to-action made of a type, an on/off flag and button text. Unlike the other
 * response models here, all three values are non-null.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class containing disbursal CTA related data
 */
data class DisbursalCTAData(
    val type: String,
    val isActive: Boolean,
    val buttonText: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The Boolean is stored as an int, true as 1 and false as 0. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisbursalCTAData> {
            override fun createFromParcel(parcel: Parcel): DisbursalCTAData {
                // The !! assertions match the non-null constructor parameters, so a null string in
                // the parcel throws NullPointerException.
                return DisbursalCTAData(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DisbursalCTAData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
