/*
 * Holds one coin transaction, with its coin amount, subtext, date and type mapped from JSON, and
 * turns it into a Parcel and back for passing between Android components.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoinTransaction
    (
    @field:SerializedName("coins")
    val coins: Int,
    @field:SerializedName("subText")
    val subText: String,
    @field:SerializedName("txnDate")
    val txnDate: String,
    @field:SerializedName("txnType")
    val txnType: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoinTransaction> {
            // Reads coins as an int, then three strings in the order subText, txnDate, txnType.
            // Because all three are strings, a mismatch with writeToParcel would mix up fields
            // rather than fail.
            override fun createFromParcel(parcel: Parcel) =
                CoinTransaction(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<CoinTransaction?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returning 0 marks the parcel as holding no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(coins)
        writeString(subText)
        writeString(txnDate)
        writeString(txnType)
    }
}
