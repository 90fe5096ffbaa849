/*
 * Wraps one certificate string that Gson fills from the "certificate" JSON key. The same string
 * can be passed through a Parcel on its own.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CertificateResponse(
    @field:SerializedName("certificate")
    var certificate: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(certificate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CertificateResponse> {
            // A null string at this position makes !! throw instead of building the object.
            override fun createFromParcel(parcel: Parcel) =
                CertificateResponse(parcel.readString()!!)

            override fun newArray(size: Int): Array<CertificateResponse?> = arrayOfNulls(size)
        }
    }
}
