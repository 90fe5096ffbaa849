/*
 * Holds the code and messages Gson reads from an upload reply; the description comes from the JSON
 * key statusDesc. It parcels a code flag, the optional code, and then the two strings, and reads
 * them back in that order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NachUploadResponse(
        @SerializedName("statusCode") val statusCode: Int?,
        @SerializedName("statusDesc") val statusDes: String?,
        @SerializedName("statusMsg") val statusMsg: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when {
            statusCode == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(statusCode)
            }
        }

        parcel.writeString(statusDes)
        parcel.writeString(statusMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NachUploadResponse> {
        override fun createFromParcel(parcel: Parcel): NachUploadResponse {
            return NachUploadResponse(
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NachUploadResponse?> {
            return arrayOfNulls(size)
        }
    }
}
