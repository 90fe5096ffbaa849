/*
 * Holds one status string that Gson reads from the JSON key "status", and copies it to and from an
 * Android Parcel. writeToParcel writes that single string, and the private constructor reads it
 * back in the same order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConvertTxnToInstalmentResponseBody(
    @SerializedName("status") val status: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ConvertTxnToInstalmentResponseBody> {
        override fun createFromParcel(parcel: Parcel): ConvertTxnToInstalmentResponseBody {
            return ConvertTxnToInstalmentResponseBody(parcel)
        }

        override fun newArray(size: Int): Array<ConvertTxnToInstalmentResponseBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! expects the parcel to hold a non-null string. writeToParcel always writes one,
     * because status is non-nullable.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }
}
