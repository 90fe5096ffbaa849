/*
 * Holds one page of coin and cash-back transaction histories plus paging fields, and copies it
 * through an Android Parcel by hand. writeToParcel writes each list as a count followed by every
 * element's own parcel form, then the page number and the flag. Creator.createFromParcel reads the
 * same fields back in the same order, so the two methods must change together.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoinTransactionGroup(
    @SerializedName("coinTransactions")
    val coinTransactions: ArrayList<CoinTransactionHistory>,
    @SerializedName("cashBackTransactions")
    val cashBackTransactions: ArrayList<CashBackTransactionHistory>,
    @SerializedName("nextPageNo")
    val nextPageNo: Int,
    @SerializedName("isNextPageAvailable")
    val isNextPageAvailable: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(coinTransactions.size)
        coinTransactions.forEach { it.writeToParcel(out, flags) }
        out.writeInt(cashBackTransactions.size)
        cashBackTransactions.forEach { it.writeToParcel(out, flags) }
        out.writeInt(nextPageNo)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isNextPageAvailable) 1 else 0)
    }

    class Creator : Parcelable.Creator<CoinTransactionGroup> {
        override fun createFromParcel(parcel: Parcel): CoinTransactionGroup {
            var coinTranscations: ArrayList<CoinTransactionHistory> = ArrayList()
            // Array(count) runs its initializer once per index in order, so elements are read one
            // after another from the parcel. A count of 0 gives an empty list, and toCollection
            // fills the list created above and returns it.
            coinTranscations = Array(parcel.readInt()) {
                CoinTransactionHistory.CREATOR.createFromParcel(
                    parcel
                )
            }.toCollection(coinTranscations)

            var cashlbackTransactions: ArrayList<CashBackTransactionHistory> = ArrayList()
            cashlbackTransactions = Array(parcel.readInt()) {
                CashBackTransactionHistory.CREATOR.createFromParcel(
                    parcel
                )
            }.toCollection(cashlbackTransactions)


            val nextPageNo = parcel.readInt()
            val isNextPageAvailable = parcel.readInt() != 0

            return CoinTransactionGroup(
                coinTranscations,
                cashlbackTransactions,
                nextPageNo,
                isNextPageAvailable
            )
        }

        override fun newArray(size: Int): Array<CoinTransactionGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoinTransactionGroup> = Creator()
    }
}
