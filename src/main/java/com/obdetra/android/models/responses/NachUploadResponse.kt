package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import ga.c_2

data class NachUploadResponse(
        @c_2("statusCode") val statusCode: Int?,
        @c_2("statusDesc") val statusDes: String?,
        @c_2("statusMsg") val statusMsg: String?
) : Parcelable {
    /**
     * The flag keeps a null code distinct from a real 0: null writes just 0, while 0 writes 1 then
     * 0. createFromParcel reads the flag first, in the same order.
     */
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
