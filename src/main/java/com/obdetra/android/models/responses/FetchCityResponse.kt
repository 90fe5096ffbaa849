/*
 * Wraps a status code, two status texts and an optional city/state body from a Gson response, and
 * makes the whole reply Parcelable. Writing and reading follow one fixed order: code, message,
 * description, body.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FetchCityResponse(
    @field:SerializedName("statusCode") val statusCode: Int?,
    @field:SerializedName("statusMsg") val statusMsg: String?,
    @field:SerializedName("statusDes") val statusDes: String?,
    @field:SerializedName("body") val body: PrepopulateCityStateResponse?
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An Int? has no null form in a Parcel, so a 0/1 flag comes before the value, and a null
        // writes only the flag.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        // writeString accepts null and readString gives it back, so the strings need no flag.
        parcel.writeString(statusMsg)
        parcel.writeString(statusDes)
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FetchCityResponse> {
        override fun createFromParcel(parcel: Parcel): FetchCityResponse {
            // The flag is read first, and the second readInt runs only when the flag is nonzero,
            // which matches the write side.
            val statusCode = if (parcel.readInt() == 0)null else parcel.readInt()
            val statusMsg = parcel.readString()
            val statusDes = parcel.readString()
            val body = if (parcel.readInt() == 0)null else PrepopulateCityStateResponse.CREATOR.createFromParcel(parcel)
            return FetchCityResponse(statusCode, statusMsg, statusDes, body)
        }

        override fun newArray(size: Int): Array<FetchCityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
