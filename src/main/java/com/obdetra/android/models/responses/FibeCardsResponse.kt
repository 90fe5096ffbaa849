/*
 * Wraps a FibeCardsBody with a status code and two status strings, filled from JSON by Gson and
 * passed around as a Parcelable. The body is written through FibeCardsBody's own writeToParcel
 * after a presence flag. Its data sits nested inside this object's parcel data and is read back by
 * FibeCardsBody.CREATOR.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FibeCardsResponse(
    @field:SerializedName("body")
    val body: FibeCardsBody?,
    @field:SerializedName("statusCode")
    val statusCode: Int?,
    @field:SerializedName("statusDesc")
    val statusDesc: String?,
    @field:SerializedName("statusMsg")
    val statusMsg: String?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        val body = this.body
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
        // An Int? cannot go through writeInt directly, so a null code is encoded as a single 0 and
        // a present one as 1 followed by the value; 200 becomes 1, 200.
        val statusCode = this.statusCode
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(statusDesc)
        parcel.writeString(statusMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FibeCardsResponse> {
        override fun createFromParcel(parcel: Parcel): FibeCardsResponse {
            // Kotlin evaluates these arguments left to right, so the reads run in the same order
            // as the writes in writeToParcel.
            return FibeCardsResponse(
                if (parcel.readInt() == 0) null else FibeCardsBody.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FibeCardsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FibeCardsResponse> = Creator()
    }
}
