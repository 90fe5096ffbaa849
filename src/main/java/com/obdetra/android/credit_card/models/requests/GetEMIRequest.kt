/*
 * Bundles a SubHeader with an EMI request body so the pair can be written to JSON by Gson under
 * the SerializedName keys and passed through an Android Parcel. The Parcel holds the two parts
 * back to back with nothing to mark where one ends, so writeToParcel and createFromParcel must use
 * the same order.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetEMIRequest(
    @SerializedName("SubHeader")
    val subHeader: SubHeader,
    @SerializedName("GetEMIRequestBody")
    val getEMIRequestBody: GetEMIRequestBody
) : Parcelable {

    /**
     * The header goes first and the body second, which is the order createFromParcel reads them
     * back in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subHeader.writeToParcel(parcel, flags)
        getEMIRequestBody.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetEMIRequest> {
        override fun createFromParcel(parcel: Parcel): GetEMIRequest {
            return GetEMIRequest(
                SubHeader.CREATOR.createFromParcel(parcel),
                GetEMIRequestBody.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GetEMIRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetEMIRequest> = Creator()
    }
}
