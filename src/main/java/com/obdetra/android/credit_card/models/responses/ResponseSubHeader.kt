/*
 * Holds four optional response header strings named after their JSON keys and copies them to and
 * from a Parcel in declaration order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Parcel's writeString and readString carry a null across
 * unchanged, so an empty header round-trips as all nulls.
 */
data class ResponseSubHeader(
    @SerializedName("channelId")
    val channelId: String? = null,
    @SerializedName("requestUUID")
    val requestUUID: String? = null,
    @SerializedName("serviceRequestId")
    val serviceRequestId: String? = null,
    @SerializedName("serviceRequestVersion")
    val serviceRequestVersion: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(channelId)
            writeString(requestUUID)
            writeString(serviceRequestId)
            writeString(serviceRequestVersion)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponseSubHeader> {
        override fun createFromParcel(parcel: Parcel): ResponseSubHeader {
            // Reads follow the same order as writeToParcel, and swapping any two would put, for
            // example, the channelId into requestUUID.
            return ResponseSubHeader(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResponseSubHeader?> {
            return arrayOfNulls(size)
        }
    }
}
