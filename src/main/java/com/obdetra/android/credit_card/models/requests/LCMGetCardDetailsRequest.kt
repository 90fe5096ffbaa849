/*
 * Pairs a SubHeader with an LCMGetCardDetailsRequestBody under their JSON keys, and parcels the
 * two back to back by calling each part's own writer and creator.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LCMGetCardDetailsRequest(
    @field:SerializedName("SubHeader")
    val subHeader: SubHeader,
    @field:SerializedName("LCMGetCardDetailsRequestBody")
    val lcmGetCardDetailsRequestBody: LCMGetCardDetailsRequestBody,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the SubHeader first and then the body, so this order must match
        // it or both reads would start at the wrong position.
        subHeader.writeToParcel(parcel, flags)
        lcmGetCardDetailsRequestBody.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMGetCardDetailsRequest> {
        override fun createFromParcel(parcel: Parcel): LCMGetCardDetailsRequest {
            // Neither part has a null flag, so both must be non-null; each nested creator reads
            // its own fields in turn from the shared parcel.
            return LCMGetCardDetailsRequest(
                SubHeader.CREATOR.createFromParcel(parcel),
                LCMGetCardDetailsRequestBody.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<LCMGetCardDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
