/*
 * Holds a loan id with its disbursed, due, interest and pf amounts and two day counts, all
 * non-null, and makes them Parcelable. It has no serialized-name keys and writes no presence
 * flags.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class LoanCancelData(
    val loanId: String,
    val disbursedAmount: Double,
    val totalDueAmount: Double,
    val interestToBePaid: Double,
    val pfToBePaid: Double,
    val interestDays: Int,
    val pfDays: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loanId)
        parcel.writeDouble(disbursedAmount)
        parcel.writeDouble(totalDueAmount)
        parcel.writeDouble(interestToBePaid)
        parcel.writeDouble(pfToBePaid)
        parcel.writeInt(interestDays)
        parcel.writeInt(pfDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanCancelData> {
        override fun createFromParcel(parcel: Parcel): LoanCancelData {
            return LoanCancelData(parcel)
        }

        override fun newArray(size: Int): Array<LoanCancelData?> {
            return arrayOfNulls(size)
        }
    }
}
