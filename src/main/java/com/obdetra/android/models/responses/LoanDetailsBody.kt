/*
 * Holds one loan's details, filled by Gson from JSON where each SerializedName key maps onto its
 * property, and turns the whole object into an Android Parcel and back. writeToParcel and the
 * Parcel constructor walk the properties in the same order. Nullable non-string values are
 * preceded by an int flag, 0 for null and 1 for present, and the three lists add a size count and
 * a flag per element. Nested Transaction, DocumentDownload and ComputationalModalData objects go
 * through their own writeToParcel and CREATOR.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoanDetailsBody (
    @field:SerializedName("disbursementDate") val disbursementDate: String?,
    @field:SerializedName("emiEndDate") val emiEndDate: String?,
    @field:SerializedName("emiStartDate") val emiStartDate: String?,
    @field:SerializedName("emitenure") val emitenure: String?,
    @field:SerializedName("financedAmount") val financedAmount: String?,
    @field:SerializedName("interestRate") val interestRate: Double?,
    @field:SerializedName("lender") val lender: String?,
    @field:SerializedName("loanType") val loanType: String?,
    @field:SerializedName("overdueAmount") val overdueAmount: String?,
    @field:SerializedName("principalOutstanding") val principalOutstanding: String?,
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("eligibleForCancellation") val eligibleForCancellation: Boolean?,
    @field:SerializedName("transactionList") val transactionList: List<Transaction?>?,
    @field:SerializedName("documentList") val documentList: ArrayList<DocumentDownload?>?,
    @field:SerializedName("unpostedEntity") val unPostedEntity: List<Transaction?>?,
    @field:SerializedName("unpostedEntryHeader") val otherHeader: String?,
    @field:SerializedName("unpostedEntrySubHeader") val otherSubHeader: String?,
    @field:SerializedName("topUpLoanDetails") val topUpLoanDetails: ComputationalModalData?
) : Parcelable {
    /**
     * Consumes values in exactly the order writeToParcel emits them; Kotlin evaluates these
     * constructor arguments left to right, so moving or dropping any one read shifts every later
     * value onto the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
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
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else ArrayList<Transaction?>().apply {
            // The until bound is evaluated once, so the element count is read a single time before
            // the loop; each element then starts with its own presence flag, e.g. the ints 1, 2,
            // 1, a transaction, 0 rebuild a two-item list holding a Transaction and a null.
            for (transactionListSize in 0 until parcel.readInt())
                add(
                    if (parcel.readInt() == 0) null else Transaction.CREATOR.createFromParcel(
                        parcel
                    )
                )
        },
        if(parcel.readInt() == 0) null else ArrayList<DocumentDownload?>().apply {
            // Same layout as the transaction list: list flag, count, then a flag before each
            // DocumentDownload.
            for (documentListSize in 0 until parcel.readInt())
                add(
                    if (parcel.readInt() == 0) null else DocumentDownload.CREATOR.createFromParcel(
                        parcel
                    )
                )
        },
        if(parcel.readInt() == 0) null else ArrayList<Transaction?>().apply {
            // Rebuilds the unposted entries into unPostedEntity, which Gson fills from the
            // unpostedEntity key.
            for (otherUnPostedEntityListSize in 0 until parcel.readInt())
                add(
                    if (parcel.readInt() == 0) null else Transaction.CREATOR.createFromParcel(
                        parcel
                    )
                )
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ComputationalModalData.CREATOR.createFromParcel(parcel)
    )

    companion object CREATOR : Parcelable.Creator<LoanDetailsBody> {
        override fun createFromParcel(parcel: Parcel): LoanDetailsBody {
            return LoanDetailsBody(parcel)
        }

        override fun newArray(size: Int): Array<LoanDetailsBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the layout read by the Parcel constructor; strings go through writeString, which
     * records null by itself, so only the non-string nullables need an explicit flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(disbursementDate)
        parcel.writeString(emiEndDate)
        parcel.writeString(emiStartDate)
        parcel.writeString(emitenure)
        parcel.writeString(financedAmount)
        // A null rate writes just 0, while 7.5 writes 1 then 7.5, which tells the reader whether a
        // double follows.
        if(interestRate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(interestRate)
        }
        parcel.writeString(lender)
        parcel.writeString(loanType)
        parcel.writeString(overdueAmount)
        parcel.writeString(principalOutstanding)
        parcel.writeString(status)
        // The Boolean takes two ints when present: false writes 1 then 0, true writes 1 then 1,
        // and null writes a lone 0.
        if(eligibleForCancellation == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(if(eligibleForCancellation) 1 else 0)
        }
        // A list is written as presence flag, size, then a flag before each element, so null
        // elements as well as a null list survive the round trip.
        if(transactionList == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(transactionList.size)
            transactionList.forEach {
                if(it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if(documentList == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(documentList.size)
            documentList.forEach {
                if(it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if(unPostedEntity == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(unPostedEntity.size)
            unPostedEntity.forEach {
                if(it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(otherHeader)
        parcel.writeString(otherSubHeader)
        // The nested top-up data is written inline behind the same kind of flag; its own field
        // layout is set by ComputationalModalData.
        if(topUpLoanDetails == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            topUpLoanDetails.writeToParcel(parcel, flags)
        }
    }
}
