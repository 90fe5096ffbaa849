/*
 * Wraps a status code, a message and an optional RepaymentTileBody, and parcels them in this
 * order: body flag, body fields, code flag, code, message. The body is written inline through its
 * own writeToParcel, so the reader must pass the same Parcel to RepaymentTileBody.CREATOR at
 * exactly that position.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RepaymentTileResponse(
    @SerializedName("body") val body: RepaymentTileBody?,
    @SerializedName("statusCode") val statusCode: Int?,
    @SerializedName("statusMsg") val statusMsg: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val body = this.body
        if (body == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The body's fields follow its flag with no length prefix, so reading statusCode
            // afterwards depends on the body reading back exactly what it wrote.
            body.writeToParcel(dest, flags)
        }
        val statusCode = this.statusCode
        if (statusCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(statusCode)
        }
        dest.writeString(statusMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RepaymentTileResponse> {
        override fun createFromParcel(parcel: Parcel): RepaymentTileResponse {
            // Example: statusCode 200 is written as 1 then 200, and the reader sees the nonzero
            // flag and reads 200; a null code writes only 0.
            return RepaymentTileResponse(
                if (parcel.readInt() == 0) null else RepaymentTileBody.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RepaymentTileResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RepaymentTileResponse> = Creator()
    }
}
