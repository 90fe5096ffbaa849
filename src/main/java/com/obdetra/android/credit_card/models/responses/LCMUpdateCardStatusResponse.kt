/*
 * Models the card-status update response Gson reads from the SubHeader and
 * LCMUpdateCardStatusResponseBody keys, and writes it to a Parcel as header, presence flag, then
 * optional body, the same order createFromParcel reads it back in.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.obdetra.android.credit_card.models.requests.SubHeader

import com.google.gson.annotations.SerializedName

data class LCMUpdateCardStatusResponse(
    @SerializedName("SubHeader")
    val subHeader: SubHeader,
    @SerializedName("LCMUpdateCardStatusResponseBody")
    val lcmUpdateCardStatusResponseBody: LCMUpdateCardStatusResponseBody?
): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The header is non-null, so it goes first with no presence flag.
        subHeader.writeToParcel(parcel, flags)
        // A leading int marks whether the nullable body follows
        if (lcmUpdateCardStatusResponseBody == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lcmUpdateCardStatusResponseBody.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMUpdateCardStatusResponse> {
        override fun createFromParcel(parcel: Parcel): LCMUpdateCardStatusResponse {
            // Kotlin evaluates arguments left to right, so the header is read before the flag,
            // matching the write order.
            return LCMUpdateCardStatusResponse(
                SubHeader.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LCMUpdateCardStatusResponseBody.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LCMUpdateCardStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
