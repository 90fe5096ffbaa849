/*
 * Carries a response whose body is a DeactivateOrder, as Gson maps it from body, statusCode,
 * statusMsg and statusDesc, and moves it through a Parcel. Writing and reading must follow the
 * same field order. The nested DeactivateOrder writes one marker int and its CREATOR reads it
 * back, so a present body takes two ints (flag plus marker) and a null body takes one.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeactivateOrderResponse(
    @field:SerializedName("body")
    val body: DeactivateOrder?,
    @field:SerializedName("statusCode")
    val statusCode: Int?,
    @field:SerializedName("statusMsg")
    val statusMsg: String?,
    @field:SerializedName("statusDesc")
    val statusDesc: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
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
            parcel.writeInt(statusCode)
        }
        parcel.writeString(statusMsg)
        // statusDesc is written last, so it must also be the last readString in createFromParcel.
        parcel.writeString(statusDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeactivateOrderResponse> {
            override fun createFromParcel(parcel: Parcel): DeactivateOrderResponse {
                return DeactivateOrderResponse(
                    if (parcel.readInt() == 0) null else DeactivateOrder.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DeactivateOrderResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
