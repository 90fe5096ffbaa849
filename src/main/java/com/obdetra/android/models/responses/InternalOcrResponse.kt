/*
 * Models a service reply that holds an optional InternalOcrBody, a numeric status code and two
 * status strings. Gson maps it from JSON, and it moves between Android components as a Parcelable.
 * writeToParcel writes body, statusCode, statusDes and statusMsg in that order, and
 * createFromParcel reads them back in the same order. Adding or reordering a field means changing
 * both sides together.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InternalOcrResponse(

    @field:SerializedName(value = "body")
    val body: InternalOcrBody?,

    @field:SerializedName(value = "statusCode")
    val statusCode: Int?,

    @field:SerializedName(value = "statusDes")
    val statusDes: String?,

    @field:SerializedName(value = "statusMsg")
    val statusMsg: String?
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 marks a value that follows
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The body's fields follow its flag directly, and InternalOcrBody.createFromParcel
            // reads them back on the other side.
            body.writeToParcel(parcel, flags)
        }
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        // writeString accepts null, so the strings need no flag, and readString returns null for
        // them.
        parcel.writeString(statusDes)
        parcel.writeString(statusMsg)
    }

    companion object CREATOR : Parcelable.Creator<InternalOcrResponse> {
        override fun createFromParcel(parcel: Parcel): InternalOcrResponse {
            return InternalOcrResponse(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    InternalOcrBody.createFromParcel(
                        parcel
                    )
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InternalOcrResponse?> {
            return arrayOfNulls(size)
        }
    }
}
