/*
 * Holds a session id, a captcha path and a block message, and writes them to a Parcel as three
 * strings in that order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class CaptchaResponse(
    val sessionId: String,
    val captchaPath: String,
    val blockMsg: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(captchaPath)
        parcel.writeString(blockMsg)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<CaptchaResponse> {
            // Reads are positional, so reordering the writes in writeToParcel would silently swap
            // these fields. Each !! rejects a null string.
            override fun createFromParcel(parcel: Parcel) = CaptchaResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<CaptchaResponse?> = arrayOfNulls(size)
        }
    }
}
