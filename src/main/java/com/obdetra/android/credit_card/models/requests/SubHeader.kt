/*
 * Holds the header that LCMValidateAuthOTPRequest sends beside its body and parcels its four
 * strings in declaration order, which createFromParcel reads back the same way.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * requestUUID and serviceRequestId stay reassignable after construction; the other two default to
 * "1.0" and "FIBE".
 */
data class SubHeader(
    @SerializedName("requestUUID")
    var requestUUID: String,
    @SerializedName("serviceRequestId")
    var serviceRequestId: String,
    @SerializedName("serviceRequestVersion")
    val serviceRequestVersion: String = "1.0",
    @SerializedName("channelId")
    val channelId: String = "FIBE"
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestUUID)
        parcel.writeString(serviceRequestId)
        parcel.writeString(serviceRequestVersion)
        parcel.writeString(channelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubHeader> {
        override fun createFromParcel(parcel: Parcel): SubHeader {
            // Every field is non-null when written, so each !! read holds for a parcel this class
            // wrote.
            return SubHeader(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubHeader?> {
            return arrayOfNulls(size)
        }
    }
}
