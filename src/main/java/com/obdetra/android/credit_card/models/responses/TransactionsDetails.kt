/*
 * Holds one card transaction as Gson maps it from JSON and carries it between Android components
 * as a Parcelable. The reading constructor takes the fields in the same order that writeToParcel
 * writes them, and CREATOR calls that constructor. The two lists must be edited together, because
 * one missing or reordered field shifts every read after it.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves that field
 * null. The JSON key "MCC" feeds the lowercase property mcc.
 */
data class TransactionsDetails(
    @field:SerializedName("postingDate")
    val postingDate: String? = null,
    @field:SerializedName("amount")
    val amount: Double? = null,
    @field:SerializedName("origMsgType")
    val origMsgType: String? = null,
    @field:SerializedName("msgType")
    val msgType: String? = null,
    @field:SerializedName("procCode")
    val procCode: String? = null,
    @field:SerializedName("transactionCurrency")
    val transactionCurrency: String? = null,
    @field:SerializedName("trxnAmount")
    val trxnAmount: Double? = null,
    @field:SerializedName("trxnDate")
    val trxnDate: String? = null,
    @field:SerializedName("reasonCode")
    val reasonCode: String? = null,
    @field:SerializedName("MCC")
    val mcc: String? = null,
    @field:SerializedName("merNumber")
    val merNumber: String? = null,
    @field:SerializedName("merName")
    val merName: String? = null,
    @field:SerializedName("merCountry")
    val merCountry: String? = null,
    @field:SerializedName("transactionDescription")
    val transactionDescription: String? = null,
    @field:SerializedName("emiEligibility")
    val emiEligibility: String? = null,
    @field:SerializedName("authID")
    val authID: String? = null,
    @field:SerializedName("trxnSerNo")
    val trxnSerNo: String? = null
): Parcelable{
    // Nullable doubles are stored as a presence flag (0 = null) followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Strings are written bare, and the two Double fields get an int flag first; flags is not
     * used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postingDate)
        // For amount = 250.0 this writes int 1 then 250.0, while null writes int 0 alone. That is
        // why the reader reads a double only after a nonzero flag.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(origMsgType)
        parcel.writeString(msgType)
        parcel.writeString(procCode)
        parcel.writeString(transactionCurrency)
        // trxnAmount uses the same flag scheme, kept between transactionCurrency and trxnDate to
        // match the constructor's argument order.
        if (trxnAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(trxnAmount)
        }
        parcel.writeString(trxnDate)
        parcel.writeString(reasonCode)
        parcel.writeString(mcc)
        parcel.writeString(merNumber)
        parcel.writeString(merName)
        parcel.writeString(merCountry)
        parcel.writeString(transactionDescription)
        parcel.writeString(emiEligibility)
        parcel.writeString(authID)
        parcel.writeString(trxnSerNo)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Besides serving the framework, TransactionsList calls this CREATOR directly to read its
     * nested details.
     */
    companion object CREATOR : Parcelable.Creator<TransactionsDetails> {
        override fun createFromParcel(parcel: Parcel): TransactionsDetails {
            return TransactionsDetails(parcel)
        }

        /**
         * Gives the framework an array of the requested size with every slot null, ready to fill.
         */
        override fun newArray(size: Int): Array<TransactionsDetails?> {
            return arrayOfNulls(size)
        }
    }


}
