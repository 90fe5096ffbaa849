/*
 * Carries a signed payload, its signature, a start URL and two optional transaction ids across a
 * Parcel as five strings in declaration order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class BSOnlineRequest(
        val payload: String,
        val signature: String,
        val startTxnUrl: String,
        val esTransactionId: String?,
        val perfiosTransactionId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(payload)
        parcel.writeString(signature)
        parcel.writeString(startTxnUrl)
        parcel.writeString(esTransactionId)
        parcel.writeString(perfiosTransactionId)
    }

    companion object CREATOR : Parcelable.Creator<BSOnlineRequest> {
        override fun createFromParcel(parcel: Parcel): BSOnlineRequest {
            // The first three strings are required, so a null read for any of them throws; the
            // read order must match writeToParcel exactly.
            return BSOnlineRequest(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BSOnlineRequest?> {
            return arrayOfNulls(size)
        }
    }

}
