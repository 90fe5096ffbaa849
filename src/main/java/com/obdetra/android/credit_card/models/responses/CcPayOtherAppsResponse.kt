/*
 * Parcelable Gson response that wraps a single non-null BenficiaryAccountDetails. Its parcel form
 * is exactly that nested object's data with nothing added.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CcPayOtherAppsResponse(
    @SerializedName("benficiaryAccountDetails") val benficiaryAccountDetails: BenficiaryAccountDetails
) : Parcelable {
    constructor(parcel: Parcel) : this(
        BenficiaryAccountDetails.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written because the property is non-null, and the constructor reads
        // the nested object straight back through its CREATOR.
        benficiaryAccountDetails.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<CcPayOtherAppsResponse> {
        override fun createFromParcel(parcel: Parcel): CcPayOtherAppsResponse {
            return CcPayOtherAppsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CcPayOtherAppsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
