/*
 * Wraps a single TransactionsDetails read from the JSON key "Details" and writes no parcel data of
 * its own. Writing and reading both delegate to the wrapped object.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionsList(
    @field:SerializedName("Details")
    val transactionsDetails: TransactionsDetails
) : Parcelable {
    /**
     * No header or null flag comes before the details, so this read starts exactly where
     * writeToParcel's nested write began.
     */
    constructor(parcel: Parcel) : this(
        TransactionsDetails.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        transactionsDetails.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionsList> {
        override fun createFromParcel(parcel: Parcel): TransactionsList {
            return TransactionsList(parcel)
        }

        override fun newArray(size: Int): Array<TransactionsList?> {
            return arrayOfNulls(size)
        }
    }
}
