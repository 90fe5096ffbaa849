/*
 * Holds a council code and name and parcels them as two strings in that order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * With no SerializedName annotations, Gson matches JSON keys directly to the property names
 * councilCode and councilName.
 */
data class CouncilMaster(
    val councilCode: String,
    val councilName: String
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(councilCode)
        parcel.writeString(councilName)
    }

    /**
     * Returning 0 signals that the Parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouncilMaster> {
        override fun createFromParcel(parcel: Parcel): CouncilMaster {
            return CouncilMaster(parcel)
        }

        override fun newArray(size: Int): Array<CouncilMaster?> {
            return arrayOfNulls(size)
        }
    }
}
