/*
 * Holds one loan's summary as six nullable strings mapped from JSON keys, including the key
 * spelled pricipleAmount, and makes it Parcelable. writeString and readString carry null
 * themselves, so no presence flags are written and the constructor simply reads the strings back
 * in write order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Loan(
        @field:SerializedName("disbursementDate")
        val disbursementDate: String?,
        @field:SerializedName("emiTenure")
        val emiTenure: String?,
        @field:SerializedName("loanNumber")
        val loanNumber: String?,
        @field:SerializedName("pricipleAmount")
        val pricipleAmount: String?,
        @field:SerializedName("status")
        val status: String?,
        @field:SerializedName("type")
        var type: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(disbursementDate)
        parcel.writeString(emiTenure)
        parcel.writeString(loanNumber)
        parcel.writeString(pricipleAmount)
        parcel.writeString(status)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Loan> {
        override fun createFromParcel(parcel: Parcel): Loan {
            return Loan(parcel)
        }

        override fun newArray(size: Int): Array<Loan?> {
            return arrayOfNulls(size)
        }
    }
}
