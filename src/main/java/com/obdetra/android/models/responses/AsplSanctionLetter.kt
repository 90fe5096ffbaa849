/*
 * Holds the sixteen string fields of a loan sanction letter as read from JSON, and can be passed
 * between Android components through a Parcel. Gson matches each field to the key named by a
 * constant in the companion. The parcel constructor reads the strings in the same order that
 * writeToParcel writes them, from agreementDate to time. Adding, removing or moving a field in
 * only one of the two lists shifts every value after it into the wrong field.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so a missing JSON key or a null written to the parcel is
 * stored as null and does not cause a failure.
 */
data class AsplSanctionLetter(
    @SerializedName(AGREEMENT_DATE)
    val agreementDate: String?,
    @SerializedName(CURRENT_ADDRESS)
    val currentAddress: String?,
    @SerializedName(CUSTOMER_NAME)
    val customerName: String?,
    @SerializedName(DAY_OF_MONTH)
    val dayOfMonth: String?,
    @SerializedName(EMAIL_ID)
    val emailID: String?,
    @SerializedName(EMI_AMOUNT)
    val emiAmount: String?,
    @SerializedName(INTEREST_RATE)
    val interestRate: String?,
    @SerializedName(IP)
    val ip: String?,
    @SerializedName(MOBILE_NUMBER)
    val mobileNumber: String?,
    @SerializedName(PERMANENT_ADDRESS)
    val permanentAddress: String?,
    @SerializedName(PF)
    val pf: String?,
    @SerializedName(SANCTION_DATE)
    val sanctionDate: String?,
    @SerializedName(SANCTIONED_AMT_IN_WORDS)
    val sanctionedAmtInWords: String?,
    @SerializedName(SANCTIONED_LOAN_AMOUNT)
    val sanctionedLoanAmount: String?,
    @SerializedName(TENURE)
    val tenure: String?,
    @SerializedName(TIME)
    val time: String?
) : Parcelable {
    /**
     * Reads the sixteen strings by position only, since a Parcel has no keys; readString gives
     * back null where null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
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
     * Writes the strings in the exact order the Parcel constructor reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agreementDate)
        parcel.writeString(currentAddress)
        parcel.writeString(customerName)
        parcel.writeString(dayOfMonth)
        parcel.writeString(emailID)
        parcel.writeString(emiAmount)
        parcel.writeString(interestRate)
        parcel.writeString(ip)
        parcel.writeString(mobileNumber)
        parcel.writeString(permanentAddress)
        parcel.writeString(pf)
        parcel.writeString(sanctionDate)
        parcel.writeString(sanctionedAmtInWords)
        parcel.writeString(sanctionedLoanAmount)
        parcel.writeString(tenure)
        parcel.writeString(time)
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AsplSanctionLetter> {

        const val AGREEMENT_DATE = "agreementDate"
        const val CURRENT_ADDRESS = "currentAddress"
        const val CUSTOMER_NAME = "customerName"
        const val DAY_OF_MONTH = "dayOfMonth"
        const val EMAIL_ID = "emailID"
        const val EMI_AMOUNT = "emiAmount"
        const val INTEREST_RATE = "interestRate"
        const val IP = "ip"
        const val MOBILE_NUMBER = "mobileNumber"
        const val PERMANENT_ADDRESS = "permanentAddress"
        const val PF = "pf"
        /**
         * The order of these constants has no effect on parcel order, which only the constructor
         * and writeToParcel set.
         */
        const val SANCTIONED_AMT_IN_WORDS = "sanctionedAmtInWords"
        const val SANCTIONED_LOAN_AMOUNT = "sanctionedLoanAmount"
        const val SANCTION_DATE = "sanctionDate"
        const val TENURE = "tenure"
        const val TIME = "time"

        override fun createFromParcel(parcel: Parcel): AsplSanctionLetter {
            return AsplSanctionLetter(parcel)
        }

        override fun newArray(size: Int): Array<AsplSanctionLetter?> {
            // Gives an array of nulls of the requested size, for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
