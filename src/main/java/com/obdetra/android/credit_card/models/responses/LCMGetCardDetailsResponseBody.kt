/*
 * Carries card amounts as strings, plus optional nested responses and a list of transactions,
 * which Gson fills from the annotated JSON keys. writeToParcel lays the fields out in one fixed
 * order, and createFromParcel reads them back in exactly that order, building each nested part
 * through its own CREATOR. Each optional part is preceded by an int flag that tells the reader
 * whether the part follows. The transaction list also carries its size.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LCMGetCardDetailsResponseBody(
        @SerializedName("unbilledAmount") val unbilledAmount : String,
        @SerializedName("totalAssignedCreditLimit") val totalAssignedCreditLimit : String,
        @SerializedName("availableCreditLimit") val availableCreditLimit : String,
        @SerializedName("currentOutstanding") val currentOutstanding : String,
        @SerializedName("GetGeneratedStatementsResponse") val getGeneratedStatementsResponse : GetGeneratedStatementsResponse? = null,
        @SerializedName("Transaction") val transactions : ArrayList<TransactionsList>? = null,
        @SerializedName("FetchAvailableCashbackResponse") val fetchAvailableCashbackResponse : FetchAvailableCashbackResponse? = null,
        @SerializedName("FetchLastStatementConciseResponse") val fetchLastStatementConciseResponse : FetchLastStatementConciseResponse? = null,
        @SerializedName("GetCardDetailsResponse") val getCardDetailsResponse : GetCardDetailsResponse? = null,
        @SerializedName("FetchCardStatusResponse") val fetchCardStatusResponse : FetchCardStatusResponse? = null
):Parcelable {

    // Each nullable field is preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The four amount strings always come first; the reader expects a string in each of these
        // slots and applies !! to it.
        parcel.writeString(unbilledAmount)
        parcel.writeString(totalAssignedCreditLimit)
        parcel.writeString(availableCreditLimit)
        parcel.writeString(currentOutstanding)
        if (getGeneratedStatementsResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            getGeneratedStatementsResponse.writeToParcel(parcel, flags)
        }
        // The list is framed as flag, then count, then the elements. Two transactions give 1, 2,
        // element, element. An empty list gives 1, 0, which keeps it distinct from null, written
        // as just 0.
        if (transactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactions.size)
            transactions.forEach{
                it.writeToParcel(parcel, flags)
            }
        }
        if (fetchAvailableCashbackResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fetchAvailableCashbackResponse.writeToParcel(parcel, flags)
        }
        if (fetchLastStatementConciseResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fetchLastStatementConciseResponse.writeToParcel(parcel, flags)
        }
        if (getCardDetailsResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            getCardDetailsResponse.writeToParcel(parcel, flags)
        }
        if (fetchCardStatusResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fetchCardStatusResponse.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMGetCardDetailsResponseBody> {
        override fun createFromParcel(parcel: Parcel): LCMGetCardDetailsResponseBody {
            // Reads must follow the write order field for field; swapping any two steps here or in
            // writeToParcel misaligns every later read.
            val unbilledAmount = parcel.readString()!!
            val totalAssignedCreditLimit = parcel.readString()!!
            val availableCreditLimit = parcel.readString()!!
            val currentOutstanding = parcel.readString()!!
            // The flag int is read first in every case, so for a null part the next read starts at
            // the following flag.
            val getGeneratedStatementsResponse = if (parcel.readInt() == 0) null
                    else GetGeneratedStatementsResponse.CREATOR.createFromParcel(parcel)
            val transactions: ArrayList<TransactionsList>?
            if (parcel.readInt() == 0) {
                transactions = null
            } else {
                val size = parcel.readInt()
                transactions = ArrayList(size)
                // With a size of 0 the loop does not run and an empty list is returned, matching
                // the empty list that was written.
                for (index in 0 until size) {
                    transactions.add(TransactionsList.CREATOR.createFromParcel(parcel))
                }
            }
            val fetchAvailableCashbackResponse = if (parcel.readInt() == 0) null
                    else FetchAvailableCashbackResponse.CREATOR.createFromParcel(parcel)
            val fetchLastStatementConciseResponse = if (parcel.readInt() == 0) null
                    else FetchLastStatementConciseResponse.CREATOR.createFromParcel(parcel)
            val getCardDetailsResponse = if (parcel.readInt() == 0) null
                    else GetCardDetailsResponse.CREATOR.createFromParcel(parcel)
            val fetchCardStatusResponse = if (parcel.readInt() == 0) null
                    else FetchCardStatusResponse.CREATOR.createFromParcel(parcel)
            // Arguments are positional and follow the constructor's field order, not the parcel
            // order, though here the two coincide.
            return LCMGetCardDetailsResponseBody(
                    unbilledAmount,
                    totalAssignedCreditLimit,
                    availableCreditLimit,
                    currentOutstanding,
                    getGeneratedStatementsResponse,
                    transactions,
                    fetchAvailableCashbackResponse,
                    fetchLastStatementConciseResponse,
                    getCardDetailsResponse,
                    fetchCardStatusResponse)
        }

        /**
         * Gives an array of the requested length filled with nulls, as the platform asks for when
         * it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<LCMGetCardDetailsResponseBody?> {
            return arrayOfNulls(size)
        }
    }
}
