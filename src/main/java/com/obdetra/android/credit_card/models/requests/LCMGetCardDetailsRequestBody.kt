/*
 * Carries the card serial number, device id and optional date fields that Gson sends for a card
 * details lookup. It parcels them as four strings in a fixed order.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import app.context.AppContextHolder
import app.util.DeviceInfo
import com.google.gson.annotations.SerializedName

/**
 * A deviceId left out of the constructor defaults to the Android ID read through
 * AppContextHolder's context, so building one needs that context to be available.
 */
data class LCMGetCardDetailsRequestBody(
    @field:SerializedName("cardSerNo")
    val cardSerNo: String?,
    @field:SerializedName("deviceId")
    val deviceId: String? = DeviceInfo.getAndroidId(AppContextHolder.getContext()),
    @field:SerializedName("dateOfBirth")
    val dateOfBirth: String? = null,
    @field:SerializedName("dateFrom")
    val dateFrom: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The four strings are written in this order and read back in the same order; adding a
        // field means adding it at the same place in both methods.
        parcel.writeString(cardSerNo)
        parcel.writeString(deviceId)
        parcel.writeString(dateOfBirth)
        parcel.writeString(dateFrom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMGetCardDetailsRequestBody> {
        override fun createFromParcel(parcel: Parcel): LCMGetCardDetailsRequestBody {
            // All four arguments are passed here, so the deviceId default does not apply: a
            // deviceId parcelled as null comes back null.
            return LCMGetCardDetailsRequestBody(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LCMGetCardDetailsRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
