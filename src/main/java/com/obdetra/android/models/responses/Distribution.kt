/*
 * Maps a distribution record from JSON via Gson and lets it travel in a Parcel; writing and
 * reading must keep the same field order, as a Parcel stores no field names.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Distribution (

        @SerializedName("distributionAmount")
        var distributionAmount: Int ,

        @SerializedName("distributionId")
        val distributionId: Int ,

        @SerializedName("distributionType")
        val distributionType: String
):Parcelable {

    /**
     * Order is amount, id, type; a reader with a different order would swap the two ints without
     * any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(distributionAmount)
        parcel.writeInt(distributionId)
        parcel.writeString(distributionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Distribution> {
        override fun createFromParcel(parcel: Parcel): Distribution {
            // The !! holds for parcels from writeToParcel, since distributionType is never null.
            return Distribution(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Distribution?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Distribution> = Creator()
    }
}
