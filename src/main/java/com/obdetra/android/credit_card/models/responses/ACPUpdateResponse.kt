/*
 * Pairs a SubHeader with an update body and parcels them by calling each one's writeToParcel and
 * CREATOR in turn. No presence markers are written, so both fields must be non-null. The reader
 * must also take the SubHeader first and then the body, or it would read the body's bytes as a
 * SubHeader.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.google.gson.annotations.SerializedName

data class ACPUpdateResponse(
    @SerializedName("SubHeader")
    val subHeader:SubHeader,
    @SerializedName("ACPUpdateResponseBody")
    val acpUpdateResponseBody:ACPUpdateResponseBody
) : Parcelable {
    constructor(parcel: Parcel) : this(
        SubHeader.CREATOR.createFromParcel(parcel),
        ACPUpdateResponseBody.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subHeader.writeToParcel(parcel, flags)
        acpUpdateResponseBody.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ACPUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): ACPUpdateResponse {
            return ACPUpdateResponse(parcel)
        }

        override fun newArray(size: Int): Array<ACPUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }


}
