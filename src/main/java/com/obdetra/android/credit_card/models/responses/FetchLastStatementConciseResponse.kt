/*
 * Carries a concise summary of the last statement: dates, optional amount strings, a minimum due
 * amount as a double and three cashback counts. It moves through Android's Parcel by writeToParcel
 * and is rebuilt by CREATOR, which reads the fields back positionally in the same order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

data class FetchLastStatementConciseResponse(
    val lastStatementDate: String,
    val dueDate: String,
    val closingBalance: String? = null,
    val totalAmountDue: String? = null,
    val minimumAmountDue: String?,
    val minDueAmount: Double,
    val cashbackEarned: Int,
    val cashbackRedeemed: Int,
    val cashbackBalance: Int) : Parcelable {
    /**
     * The layout is five strings, one double, then three ints, and CREATOR reads them in exactly
     * this order. The three ints share a type, so swapping two of them on one side only swaps the
     * counts and raises no error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(lastStatementDate)
        writeString(dueDate)
        writeString(closingBalance)
        writeString(totalAmountDue)
        writeString(minimumAmountDue)
        writeDouble(minDueAmount)
        writeInt(cashbackEarned)
        writeInt(cashbackRedeemed)
        writeInt(cashbackBalance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FetchLastStatementConciseResponse> {
            override fun createFromParcel(parcel: Parcel): FetchLastStatementConciseResponse {
                // Only the first two strings are forced non-null; the next three pass readString's
                // result, possibly null, straight through. Arguments are positional, so the
                // default null values for closingBalance and totalAmountDue play no part here.
                return FetchLastStatementConciseResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<FetchLastStatementConciseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
