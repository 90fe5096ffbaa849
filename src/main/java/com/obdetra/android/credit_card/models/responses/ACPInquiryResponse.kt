/*
 * Holds a parsed inquiry reply made of a SubHeader and a body, and can be sent through Android's
 * Parcel by flattening both parts into one parcel. Writing and reading follow the same fixed
 * order, header first, so the Creator can rebuild the object.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.google.gson.annotations.SerializedName

data class ACPInquiryResponse(
    @SerializedName("SubHeader")
    val subHeader: SubHeader,
    @SerializedName("ACPInquiryResponseBody")
    val acpInquiryResponseBody: ACPInquiryResponseBody
):Parcelable{

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
                // The header must be written before the body because createFromParcel reads
                // SubHeader first; swapping these lines would make each part read the other's
                // bytes.
                subHeader.writeToParcel(out, flags)
                acpInquiryResponseBody.writeToParcel(out, flags)
        }

        class Creator : Parcelable.Creator<ACPInquiryResponse> {

                /**
                 * Relies on each nested CREATOR consuming exactly what its own writeToParcel
                 * wrote, so the body starts reading right where the header ended.
                 */
                override fun createFromParcel(parcel: Parcel) = ACPInquiryResponse(
                        SubHeader.CREATOR.createFromParcel(parcel),
                        ACPInquiryResponseBody.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<ACPInquiryResponse?>(size)

        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ACPInquiryResponse> = Creator()
        }
}
