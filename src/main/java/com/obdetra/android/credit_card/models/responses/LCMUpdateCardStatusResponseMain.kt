/*
 * Wraps the card-status update response under the LCMUpdateCardStatusResponse JSON key as the
 * outer object Gson parses. It parcels that response as a presence flag followed by the nested
 * response's own header-and-body layout.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LCMUpdateCardStatusResponseMain(
    @SerializedName("LCMUpdateCardStatusResponse")
    val lcmUpdateCardStatusResponse: LCMUpdateCardStatusResponse?
): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks whether the nullable response follows
        if (lcmUpdateCardStatusResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lcmUpdateCardStatusResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMUpdateCardStatusResponseMain> {
        override fun createFromParcel(parcel: Parcel): LCMUpdateCardStatusResponseMain {
            // A 0 flag yields a null response without reading further, while any other value hands
            // the rest of the parcel to the nested creator.
            return LCMUpdateCardStatusResponseMain(
                if (parcel.readInt() == 0) null else LCMUpdateCardStatusResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LCMUpdateCardStatusResponseMain?> {
            return arrayOfNulls(size)
        }
    }
}
