/*
 * Wraps one BankInfoDetails so Gson can fill it from JSON and Android can pass it through a
 * Parcel, with parceling handed to the nested object in both directions.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BSBankDetails(
        @field:SerializedName("bankInfoDetails")
        var bankInfoDetails: BankInfoDetails
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No marker of its own is written, so the parcel holds only the nested record that
        // createFromParcel reads back.
        bankInfoDetails.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<BSBankDetails> {
        override fun createFromParcel(parcel: Parcel): BSBankDetails {
            return BSBankDetails(BankInfoDetails.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BSBankDetails?> {
            return arrayOfNulls(size)
        }
    }
}
