/*
 * Holds a reward points value as a string and copies it to and from a Parcel as that one string.
 * With no @SerializedName, Gson reads it from the key "rewardPoints".
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

data class FetchAvailableCashbackResponse(
    val rewardPoints:String
):Parcelable{
    companion object CREATOR : Parcelable.Creator<FetchAvailableCashbackResponse> {
        override fun createFromParcel(parcel: Parcel): FetchAvailableCashbackResponse {
            return FetchAvailableCashbackResponse(parcel)
        }

        override fun newArray(size: Int): Array<FetchAvailableCashbackResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! holds because writeToParcel always writes the non-nullable rewardPoints.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.let { with(it){ writeString(rewardPoints)} }
    }
}
