/*
 * Wraps the order-details body together with the response status fields, and parcels them in the
 * same flagged layout. The body is written through its own writeToParcel after a flag. It is read
 * back by calling GetOrderDetailsBody's parcel constructor directly, so both classes share one
 * continuous parcel stream.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetOrderDetailsResponse(
    @field:SerializedName("body")
    val body: GetOrderDetailsBody?,
    @field:SerializedName("isPromoCodeApplied")
    val isPromoCodeApplied: Boolean?,
    @field:SerializedName("statusCode")
    val statusCode: Int?,
    @field:SerializedName("statusMsg")
    val statusMsg: String?,
    @field:SerializedName("statusDesc")
    val statusDesc: String?,
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run { GetOrderDetailsBody(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is body, promo flag, status code, then the two strings, matching the
     * constructor above.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        body?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        isPromoCodeApplied?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        statusCode?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(statusMsg)
        out.writeString(statusDesc)
    }

    companion object CREATOR : Parcelable.Creator<GetOrderDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): GetOrderDetailsResponse {
            return GetOrderDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetOrderDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
