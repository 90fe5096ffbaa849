/*
 * Wraps a sub-header and an instalment conversion body under capitalized JSON keys for Gson, and
 * parcels them as two nested objects with no null flags. writeToParcel writes the sub-header first
 * and the body second. The Parcel constructor reads them through each type's CREATOR in that same
 * order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.google.gson.annotations.SerializedName

data class ConvertTxnToInstalmentResponse(

    @SerializedName("SubHeader")
    val subHeader: SubHeader,

    @SerializedName("ConvertTxnToInstalmentResponseBody")
    val convertTxnToInstalmentResponseBody: ConvertTxnToInstalmentResponseBody

) : Parcelable {
    /**
     * Neither part is preceded by a presence flag, so the reader assumes both are present in the
     * parcel.
     */
    constructor(parcel: Parcel) : this(
        SubHeader.CREATOR.createFromParcel(parcel),
        ConvertTxnToInstalmentResponseBody.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subHeader.writeToParcel(parcel, flags)
        convertTxnToInstalmentResponseBody.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConvertTxnToInstalmentResponse> {
        override fun createFromParcel(parcel: Parcel): ConvertTxnToInstalmentResponse {
            return ConvertTxnToInstalmentResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConvertTxnToInstalmentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
