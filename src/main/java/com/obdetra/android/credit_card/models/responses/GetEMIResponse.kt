/*
 * Wraps a SubHeader and an EMI response body, as named by the SerializedName keys. Parceling
 * delegates to each part in turn: both write into the same Parcel one after the other, and CREATOR
 * reads them back in the same order through each part's own CREATOR.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.google.gson.annotations.SerializedName

data class GetEMIResponse(
    @SerializedName("SubHeader") val subHeader: SubHeader,
    @SerializedName("GetEMIResponseBody") val getEMIResponseBody: GetEMIResponseBody
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // No length or marker separates the two parts, so the body's read starts wherever the
        // SubHeader's read stops.
        subHeader.writeToParcel(dest,flags)
        getEMIResponseBody.writeToParcel(dest,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GetEMIResponse> {
            override fun createFromParcel(parcel: Parcel): GetEMIResponse {
                // SubHeader must be read first and must consume exactly what its writeToParcel
                // wrote, or the body's two doubles and string are read from the wrong place.
                return GetEMIResponse(
                    SubHeader.CREATOR.createFromParcel(parcel),
                    GetEMIResponseBody.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<GetEMIResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
