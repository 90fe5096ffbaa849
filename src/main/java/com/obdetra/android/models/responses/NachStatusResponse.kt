/*
 * Models the NACH status reply, an optional body plus a status code and two messages, read by
 * Gson. It parcels in a fixed order: body flag and body, code flag and code, then the two strings.
 * createFromParcel reads the same sequence, so any new field must be added at the same spot on
 * both sides.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NachStatusResponse(
        @SerializedName("body") val body: NachStatusBody?,
        @SerializedName("statusCode") val statusCode: Int?,
        @SerializedName("statusDes") val statusDes: String?,
        @SerializedName("statusMsg") val statusMsg: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
        // An Int? cannot be written directly, so a 0/1 flag goes first. A statusCode of 200 writes
        // 1 then 200, while null writes only 0.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(statusDes)
        parcel.writeString(statusMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NachStatusResponse> {
        override fun createFromParcel(parcel: Parcel): NachStatusResponse {
            return NachStatusResponse(
                if (parcel.readInt() == 0) null else NachStatusBody.createFromParcel(parcel),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NachStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
