/*
 * Wraps a TilesOtherProductBody with a status code and message from a Gson-parsed reply and makes
 * it Parcelable. The parcel order is body flag and body, statusCode flag and value, then
 * statusMsg, and createFromParcel reads in that same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TilesOtherProductResponse(
    @SerializedName("body")
    val body: TilesOtherProductBody?,
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("statusMsg")
    val statusMsg: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag is needed because writeInt has no null form, while writeString handles a
            // null String itself.
            parcel.writeInt(statusCode)
        }
        parcel.writeString(statusMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TilesOtherProductResponse> {
        override fun createFromParcel(parcel: Parcel): TilesOtherProductResponse {
            // Kotlin evaluates these arguments left to right, which keeps the reads in write
            // order. For example, ints 0, 1, 200 give a null body and statusCode 200.
            return TilesOtherProductResponse(
                if (parcel.readInt() == 0) null else TilesOtherProductBody.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TilesOtherProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}
