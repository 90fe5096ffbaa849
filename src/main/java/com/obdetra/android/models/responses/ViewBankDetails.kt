/*
 * Carries bank account details that Gson parses from the listed JSON keys. It passes them between
 * Android components as a Parcel, writing and reading the four fields in the same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ViewBankDetails(
    @field:SerializedName("accountNumber") val accountNumber: String? = null,
    @field:SerializedName("ifscCode") val ifscCode: String? = null,
    @field:SerializedName("bankName") val bankName: String? = null,
    @field:SerializedName("backBranch") val backBranch: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(accountNumber)
            writeString(ifscCode)
            writeString(bankName)
            writeString(backBranch)
        }
    }

    class Creator : Parcelable.Creator<ViewBankDetails> {
        /**
         * Each readString takes the next written value, so the arguments map in turn to
         * accountNumber, ifscCode, bankName and backBranch. A null that was written comes back as
         * null.
         */
        override fun createFromParcel(src: Parcel) =
            ViewBankDetails(src.readString(), src.readString(), src.readString(), src.readString())

        override fun newArray(size: Int): Array<ViewBankDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewBankDetails> = Creator()
    }
}
