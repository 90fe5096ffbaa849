/*
 * Holds the two optional parts of a response, which Gson fills from the "ACPUpdateResponse" and
 * "ACPInquiryResponse" keys, and carries them across Android Parcels. Writing and reading each put
 * a presence marker before every part and then hand that part to its own Parcelable code, so both
 * sides must keep the same order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ACPResponseMain(
    @SerializedName("ACPUpdateResponse")
    val acpUpdateResponse:ACPUpdateResponse?,
    @SerializedName("ACPInquiryResponse")
    val acpInquiryResponse:ACPInquiryResponse?
):Parcelable {
    /**
     * Reads in the order written: update part first, then inquiry part. Any nonzero marker counts
     * as present.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ACPUpdateResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) ACPInquiryResponse.CREATOR.createFromParcel(parcel) else null) {
    }

    // Each nullable value is preceded by a marker: 0 when absent, 1 when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (acpUpdateResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            acpUpdateResponse.writeToParcel(parcel, flags)
        }
        if (acpInquiryResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            acpInquiryResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a member named CREATOR when it rebuilds this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ACPResponseMain> {
        override fun createFromParcel(parcel: Parcel): ACPResponseMain {
            return ACPResponseMain(parcel)
        }

        override fun newArray(size: Int): Array<ACPResponseMain?> {
            return arrayOfNulls(size)
        }
    }

}
