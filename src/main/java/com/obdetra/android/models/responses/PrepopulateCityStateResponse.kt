/*
 * Holds a nullable city and state pair, filled by Gson from the "city" and "state" JSON keys and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PrepopulateCityStateResponse(
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
) : Parcelable {
    /**
     * Reads city and then state, in the order writeToParcel writes them; a null written for either
     * reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(state)
    }

    companion object CREATOR : Parcelable.Creator<PrepopulateCityStateResponse> {
        override fun createFromParcel(parcel: Parcel): PrepopulateCityStateResponse {
            return PrepopulateCityStateResponse(parcel)
        }

        override fun newArray(size: Int): Array<PrepopulateCityStateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
