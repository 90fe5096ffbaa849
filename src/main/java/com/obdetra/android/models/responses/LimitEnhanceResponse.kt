/*
 * Carries a response envelope of a status code, two status texts and an optional nested body,
 * mapped from JSON by the serialized-name keys and passed between Android components as a
 * Parcelable. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them, or every later value shifts.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LimitEnhanceResponse(
    @field:SerializedName("body")
    val body: LimitEnhanceBody?,
    @field:SerializedName("statusCode")
    val statusCode: Int?,
    @field:SerializedName("statusDes")
    val statusDes: String?,
    @field:SerializedName("statusMsg")
    val statusMsg: String?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LimitEnhanceBody.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The body's fields go inline into this same parcel, so their layout is owned by
            // LimitEnhanceBody, and its CREATOR must read them back at this point.
            body.writeToParcel(parcel, flags)
        }
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        // The two strings carry no flag because writeString accepts null.
        parcel.writeString(statusDes)
        parcel.writeString(statusMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitEnhanceResponse> {
        override fun createFromParcel(parcel: Parcel): LimitEnhanceResponse {
            return LimitEnhanceResponse(parcel)
        }

        override fun newArray(size: Int): Array<LimitEnhanceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
