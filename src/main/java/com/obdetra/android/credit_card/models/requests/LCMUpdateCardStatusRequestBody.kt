/*
 * Holds the card serial number, target card status and device id for a card-status update, with
 * Gson field names taken from the annotations. The three strings are parcelled in declaration
 * order and read back in that same order.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LCMUpdateCardStatusRequestBody(
    @field:SerializedName("cardSerNo")
    val cardSerNo: String?,
    @field:SerializedName("cardStatus")
    val cardStatus: String,
    @field:SerializedName("deviceId")
    val deviceId: String
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardSerNo)
        parcel.writeString(cardStatus)
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMUpdateCardStatusRequestBody> {
        /**
         * Only the first value may be null; a null status or device id fails on !! with
         * NullPointerException. Order matters: reading deviceId first would give it the serial
         * number's string.
         */
        override fun createFromParcel(parcel: Parcel): LCMUpdateCardStatusRequestBody {
            return LCMUpdateCardStatusRequestBody(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LCMUpdateCardStatusRequestBody?> {
            return arrayOfNulls(size)
        }
    }

}
