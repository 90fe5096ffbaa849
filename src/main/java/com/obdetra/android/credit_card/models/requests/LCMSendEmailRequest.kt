/*
 * Pairs a SubHeader with an LCMSendEmailRequestBody under their JSON keys, and parcels them back
 * to back with no null flags.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LCMSendEmailRequest(
    @field:SerializedName("SubHeader")
    val subHeader: SubHeader,
    @field:SerializedName("LCMSendEmailRequestBody")
    val lcmSendEmailRequestBody: LCMSendEmailRequestBody
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The header is written before the body because createFromParcel reads them in that order.
        subHeader.writeToParcel(parcel, flags)
        lcmSendEmailRequestBody.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMSendEmailRequest> {
        override fun createFromParcel(parcel: Parcel): LCMSendEmailRequest {
            // Both parts are required, and each nested creator reads its own fields in turn from
            // the same parcel.
            return LCMSendEmailRequest(
                SubHeader.CREATOR.createFromParcel(parcel),
                LCMSendEmailRequestBody.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LCMSendEmailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
