/*
 * Holds a mobile update status that Gson fills by key and that travels in a Parcel. Unlike
 * LogoutResponse, statusDes comes before statusMsg, both in the constructor and in the parcel.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MobileUpdateResponse(
	@SerializedName("statusCode") val statusCode: Int?,
	@SerializedName("statusDes") val statusDes: String?,
	@SerializedName("statusMsg") val statusMsg: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the status code is present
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

    companion object CREATOR : Parcelable.Creator<MobileUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): MobileUpdateResponse {
            // Reads the presence flag first, and reads a code only when that flag is non-zero. The
            // two strings are then read in write order, statusDes before statusMsg, so they match
            // their constructor slots.
            return MobileUpdateResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<MobileUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
