/*
 * Bundles a SubHeader with a ConvertTxnToInstalmentRequestBody, which Gson writes under the keys
 * "SubHeader" and "ConvertTxnToInstalmentRequestBody", and flattens both into a single Parcel.
 * writeToParcel hands the parcel to each part in turn, and CREATOR rebuilds the parts in that same
 * order so they stay aligned.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConvertTxnToInstalmentRequest(
    @SerializedName("SubHeader")
    val subHeader: SubHeader,
    @SerializedName("ConvertTxnToInstalmentRequestBody")

    val convertTxnToInstalmentRequestBody: ConvertTxnToInstalmentRequestBody):Parcelable {

    /**
     * The header goes in first. createFromParcel reads it back before the body, so swapping these
     * two calls would make each part read the other's data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subHeader.writeToParcel(parcel, flags)
        convertTxnToInstalmentRequestBody.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConvertTxnToInstalmentRequest> {
        override fun createFromParcel(parcel: Parcel): ConvertTxnToInstalmentRequest {
            return ConvertTxnToInstalmentRequest(
                SubHeader.CREATOR.createFromParcel(parcel),
                ConvertTxnToInstalmentRequestBody.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ConvertTxnToInstalmentRequest?> {
            return arrayOfNulls(size)
        }
    }

}
