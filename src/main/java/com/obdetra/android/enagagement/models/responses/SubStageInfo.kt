/*
 * Holds one sub-stage entry from JSON, made of a coin count, a description and a completion flag,
 * and parcels them in that order. The flag is stored as int 1 or 0. When reading, any nonzero int
 * counts as completed.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubStageInfo(
    @SerializedName("coin")
    val coin: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("isCompleted")
    val isCompleted: Boolean
): Parcelable{
    companion object CREATOR : Parcelable.Creator<SubStageInfo> {
        override fun createFromParcel(parcel: Parcel): SubStageInfo {
            // The description is read with a non-null assertion, so a parcel holding a null string
            // here throws instead of building the object.
            return SubStageInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubStageInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(coin)
        out.writeString(description)
        out.writeInt(if (isCompleted) 1 else 0)
    }
}
