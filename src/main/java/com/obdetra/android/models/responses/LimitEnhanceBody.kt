/*
 * Wraps optional LimitEnhanceDetails, which Gson fills from the limitEnhanceDetails key, so the
 * wrapper can be passed through a Parcel.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitEnhanceBody(
    @SerializedName("limitEnhanceDetails")
    val limitEnhanceDetails: LimitEnhanceDetails?
) :Parcelable{
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else
            LimitEnhanceDetails.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing only 0 for null keeps the reader from reading fields that were never written.
        if(limitEnhanceDetails == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            limitEnhanceDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitEnhanceBody> {
        override fun createFromParcel(parcel: Parcel): LimitEnhanceBody {
            return LimitEnhanceBody(parcel)
        }

        override fun newArray(size: Int): Array<LimitEnhanceBody?> {
            return arrayOfNulls(size)
        }
    }
}
