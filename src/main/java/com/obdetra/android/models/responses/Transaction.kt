/*
 * Models one transaction as four nullable strings. Gson fills them from the JSON keys named in
 * SerializedName, and the class is passed between Android components as a Parcelable.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Transaction(
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("transactionAmount") val transactionAmount: String?,
    @field:SerializedName("transactionDate") val transactionDate: String?,
    @field:SerializedName("transactionType") val transactionType: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout. Reordering them without changing
     * createFromParcel to match silently swaps values between fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeString(transactionAmount)
        out.writeString(transactionDate)
        out.writeString(transactionType)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = object : Parcelable.Creator<Transaction> {
            override fun createFromParcel(source: Parcel): Transaction {
                // Reads the four strings in the order writeToParcel wrote them. Nulls pass through
                // unchanged because every field is nullable.
                return Transaction(source.readString(), source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Transaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
