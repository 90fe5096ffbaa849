/*
 * Holds the statement date, an optional card serial number and the device id for a send-email
 * request. Gson maps the fields to the JSON names in the annotations, and the class writes its
 * three strings to a Parcel in a fixed order.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LCMSendEmailRequestBody(
    @field:SerializedName("statementDt")
    val statementDt: String,
    @field:SerializedName("cardSerNo")
    val cardSerNo: String?,
    @field:SerializedName("deviceId")
    val deviceId: String
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statementDt)
        parcel.writeString(cardSerNo)
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMSendEmailRequestBody> {
        /**
         * Reads back in the write order. The first and third values use !!, so a null there throws
         * NullPointerException; cardSerNo may come back null.
         */
        override fun createFromParcel(parcel: Parcel): LCMSendEmailRequestBody {
            return LCMSendEmailRequestBody(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LCMSendEmailRequestBody?> {
            return arrayOfNulls(size)
        }
    }


}
