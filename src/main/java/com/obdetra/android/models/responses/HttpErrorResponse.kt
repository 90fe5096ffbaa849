/*
 * Carries an error message and two optional status strings, and parcels them as three strings in
 * constructor order; createFromParcel reads them back in that same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

class HttpErrorResponse(val message: String?, val statusMsg: String? = null, val statusDes: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(statusMsg)
        parcel.writeString(statusDes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HttpErrorResponse> {
        override fun createFromParcel(parcel: Parcel): HttpErrorResponse {
            // Arguments are evaluated left to right, so the three reads fill message, statusMsg
            // and statusDes in that order.
            return HttpErrorResponse(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HttpErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
