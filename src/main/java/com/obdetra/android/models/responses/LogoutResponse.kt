/*
 * Holds a logout status that Gson fills from the three serialized keys, and turns it into a Parcel
 * and back. writeToParcel and createFromParcel must keep the same field order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
	@SerializedName("statusCode") val statusCode: Int?,
	@SerializedName("statusMsg") val statusMsg: String?,
	@SerializedName("statusDes") val statusDes: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the status code is present
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(statusMsg)
        parcel.writeString(statusDes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogoutResponse> {
        override fun createFromParcel(parcel: Parcel): LogoutResponse {
            // Reads fields in the order they were written: the flag, then the code only when the
            // flag is non-zero, then statusMsg, then statusDes. For example, a null code writes
            // only 0, so the next read is statusMsg.
            return LogoutResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<LogoutResponse?> {
            return arrayOfNulls(size)
        }
    }
}
