/*
 * Holds the salary card totals, display texts, account list and TransactionList entries that Gson
 * reads from JSON, and lets them travel as a Parcelable. writeToParcel writes the values in a
 * fixed order, and the Parcel constructor reads them back in that order. CREATOR rebuilds
 * instances on the receiving side.
 */
package com.obdetra.android.salarycard.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SalaryCardDetails() : Parcelable {
    @SerializedName("salaryCardAccounts")
    var salaryCardAccounts: ArrayList<String>? = null

    @SerializedName("transactionList")
    var transactionList: ArrayList<TransactionList>? = null

    @SerializedName("totalAmountToPay")
    var totalAmountToPay: Double? = null

    @SerializedName("totalUsage")
    var totalUsage: Double? = null

    @SerializedName("interestBenefit")
    var interestBenefit: Double? = null

    @SerializedName("repaidAmount")
    var repaidAmount: Double? = null

    @SerializedName("totalOutStanding")
    var totalOutStanding: Double? = null

    @SerializedName("otherCharges")
    var otherCharges: Double? = null

    @SerializedName("totalOutStandingMessage")
    var totalOutStandingMessage: String? = null

    @SerializedName("interestBenefitMessage")
    var interestBenefitMessage: String? = null

    @SerializedName("otherChargesMessage")
    var otherChargesMessage: String? = null

    @SerializedName("otherChargesText")
    var otherChargesText: String? = null

    @SerializedName("detailHeadText")
    var detailHeadText: String? = null

    /**
     * Reads must match writeToParcel exactly: six nullable Doubles, five strings, then the account
     * list and the transaction list, in this order. A new parcelled field has to take the same
     * position in both methods.
     */
    constructor(parcel: Parcel) : this() {
        // readValue restores a written null as null, so an absent amount stays absent after the
        // round trip instead of becoming 0.0.
        totalAmountToPay = parcel.readValue(Double::class.java.classLoader) as? Double
        totalUsage = parcel.readValue(Double::class.java.classLoader) as? Double
        interestBenefit = parcel.readValue(Double::class.java.classLoader) as? Double
        repaidAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        totalOutStanding = parcel.readValue(Double::class.java.classLoader) as? Double
        otherCharges = parcel.readValue(Double::class.java.classLoader) as? Double
        totalOutStandingMessage = parcel.readString()
        interestBenefitMessage = parcel.readString()
        otherChargesMessage = parcel.readString()
        otherChargesText = parcel.readString()
        detailHeadText = parcel.readString()
        // createStringArrayList returns null when writeStringList was given a null list, so a null
        // account list survives parcelling.
        salaryCardAccounts = parcel.createStringArrayList()
        // readValue rebuilds the list from its type tag. The unchecked cast cannot check element
        // types, and a value that is not a list gives null.
        @Suppress("UNCHECKED_CAST")
        transactionList = parcel.readValue(TransactionList::class.java.classLoader) as? ArrayList<TransactionList>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Six nullable amounts go through writeValue, which adds a type tag so that null can be
        // told apart from a number.
        parcel.writeValue(totalAmountToPay)
        parcel.writeValue(totalUsage)
        parcel.writeValue(interestBenefit)
        parcel.writeValue(repaidAmount)
        parcel.writeValue(totalOutStanding)
        parcel.writeValue(otherCharges)
        parcel.writeString(totalOutStandingMessage)
        parcel.writeString(interestBenefitMessage)
        parcel.writeString(otherChargesMessage)
        parcel.writeString(otherChargesText)
        parcel.writeString(detailHeadText)
        // Writes a length and then each string, or a null marker when the list is null.
        parcel.writeStringList(salaryCardAccounts)
        // The list is written with writeValue, so each TransactionList entry must itself be a type
        // that writeValue accepts.
        parcel.writeValue(transactionList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR supplies the static field Android looks up when unparcelling
     * this class.
     */
    companion object CREATOR : Parcelable.Creator<SalaryCardDetails> {
        override fun createFromParcel(parcel: Parcel): SalaryCardDetails {
            return SalaryCardDetails(parcel)
        }

        override fun newArray(size: Int): Array<SalaryCardDetails?> {
            return arrayOfNulls(size)
        }
    }
}
