/*
 * Models the body of the card-status update response, a single nullable status string that Gson
 * reads from the status key and that is parceled as one string.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LCMUpdateCardStatusResponseBody(
    @SerializedName("status")
    val status: String?
): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so no presence flag is needed, and readString in
        // createFromParcel gives the null back.
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMUpdateCardStatusResponseBody> {
        override fun createFromParcel(parcel: Parcel): LCMUpdateCardStatusResponseBody {
            return LCMUpdateCardStatusResponseBody(parcel.readString())
        }

        override fun newArray(size: Int): Array<LCMUpdateCardStatusResponseBody?> {
            return arrayOfNulls(size)
        }
    }
}
