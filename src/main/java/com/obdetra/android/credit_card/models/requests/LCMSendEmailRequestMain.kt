/*
 * Wraps one send-email request under the JSON key LCMSendEmailRequest. It parcels that request by
 * passing the same Parcel straight to it and adds no bytes of its own.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LCMSendEmailRequestMain(
    @field:SerializedName("LCMSendEmailRequest")
    val sendEmailRequest: LCMSendEmailRequest
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sendEmailRequest.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMSendEmailRequestMain> {
        /**
         * Mirrors writeToParcel: the nested CREATOR reads from the parcel's current position, so
         * it must consume exactly what the nested writer produced.
         */
        override fun createFromParcel(parcel: Parcel): LCMSendEmailRequestMain {
            return LCMSendEmailRequestMain(
                LCMSendEmailRequest.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LCMSendEmailRequestMain?> {
            return arrayOfNulls(size)
        }
    }

}
