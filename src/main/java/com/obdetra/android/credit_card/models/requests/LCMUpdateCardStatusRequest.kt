/*
 * Pairs a SubHeader with a card-status request body to match the LCMUpdateCardStatusRequest JSON
 * shape. Both members are non-null and parcelled back to back with no presence flags, so the
 * SubHeader's bytes come first and the body starts where they end.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LCMUpdateCardStatusRequest(
    @field:SerializedName("SubHeader")
    val subHeader: SubHeader,
    @field:SerializedName("LCMUpdateCardStatusRequestBody")
    val lcmUpdateCardStatusRequestBody: LCMUpdateCardStatusRequestBody
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subHeader.writeToParcel(parcel, flags)
        lcmUpdateCardStatusRequestBody.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMUpdateCardStatusRequest> {
        /**
         * Reads the SubHeader first to match writeToParcel. Swapping the two calls would read the
         * body's strings as header data.
         */
        override fun createFromParcel(parcel: Parcel): LCMUpdateCardStatusRequest {
            return LCMUpdateCardStatusRequest(
                SubHeader.CREATOR.createFromParcel(parcel),
                LCMUpdateCardStatusRequestBody.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LCMUpdateCardStatusRequest?> {
            return arrayOfNulls(size)
        }
    }
}
