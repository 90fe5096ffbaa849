/*
 * Describes one journey entry: a journey type, max and min option limits held as strings, and an
 * optional integer rating range, all mapped from JSON by Gson. It is parcelled on its own and also
 * inline inside NpsConfigurationDetail's journey list. Its field order in writeToParcel and in the
 * Parcel constructor must therefore match exactly.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NpsJourneyDetail(
    @SerializedName("maxOptionsLimit") val maxOptionsLimit:String?,
    @SerializedName("minOptionsLimit") var minOptionsLimit:String?,
    @SerializedName("npsJourneyType") val npsJourneyType:String?,
    @SerializedName("ratingRangeFrom") val ratingRangeFrom:Int?,
    @SerializedName("ratingRangeTo") val ratingRangeTo:Int?
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maxOptionsLimit)
        parcel.writeString(minOptionsLimit)
        parcel.writeString(npsJourneyType)
        // Nullable ints are written as a 0/1 presence flag followed by the value
        if (ratingRangeFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ratingRangeFrom)
        }
        if (ratingRangeTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ratingRangeTo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NpsJourneyDetail> {
        override fun createFromParcel(parcel: Parcel): NpsJourneyDetail {
            return NpsJourneyDetail(parcel)
        }

        override fun newArray(size: Int): Array<NpsJourneyDetail?> {
            return arrayOfNulls(size)
        }
    }
}
