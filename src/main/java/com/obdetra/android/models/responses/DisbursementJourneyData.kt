/*
 * Carries one loan-disbursement response, with its amounts, dates and messages as strings plus
 * nested detail objects and lists, and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in one fixed order, and Creator.createFromParcel reads them back
 * in exactly the same order. No field names or tags go into the parcel, so position alone decides
 * which value lands in which property. Nullable nested objects, the nullable Int and the lists are
 * each preceded by an int marker, 0 for null and 1 for present. Any field that is added or moved
 * must be changed at the same position in both methods.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null except customerCount, which defaults to 0, so an instance can be
 * built from any subset of fields. Strings are stored exactly as received and are never parsed
 * into numbers or dates here.
 */
data class DisbursementJourneyData(
    val customerName: String? = null,
    val url: String? = null,
    val maxCreditLimit: String? = null,
    val minCreditLimit: String? = null,
    val availableCreditLimit: String? = null,
    val title: String? = null,
    val loanAmount: String? = null,
    val topupLoanAmount: String? = null,
    val loanCreatedOn: String? = null,
    val transferredTo: String? = null,
    val disbursalCTAData: DisbursalCTAData? = null,
    val firstEmiDate: String? = null,
    val emiAmount: String? = null,
    val totalRepaidAmount: String? = null,
    val percentRepaidLoan: Int? = null,
    val outstandingAmount: String? = null,
    val upcomingDueDate: String? = null,
    val foreclosureMsg: String? = null,
    val autoDebitDetails: ArrayList<AutoDebitDetails?>? = null,
    val heroSection: HeroSection? = null,
    val loanAccountNumber: String? = null,
    val tenure: String? = null,
    val interestRate: String? = null,
    val lenderName: String? = null,
    val receiptNumber: String? = null,
    val queryMsg: String? = null,
    val customerCount: Int = 0,
    val crossSellProductDetails: CrossSellProductDetails? = null,
    val limitBreakupDetails: LimitBreakUpDetails? = null,
    val productDetails: ArrayList<ProductDetails>? = null,
    val calendarSyncData: CalendarSyncData? = null,
    val primePlusMinInterestRatePA: String? = null,
    val strikedOutInterestRatePA: String? = null,
    // The pending-loan details the loan screen builds itself when the create call times out.
    val statusDes: String? = null,
    val bankRefNumber: String? = null,
    val utrNumber: String? = null,
    val defaultMessage: String? = null
) : Parcelable {
    // Android finds the Creator of a Parcelable through a static field that must be named CREATOR,
    // and @JvmField exposes it as a real static field rather than as a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisbursementJourneyData> = Creator()
    }

    class Creator : Parcelable.Creator<DisbursementJourneyData> {
        /**
         * Each read consumes the parcel from its current position, so this sequence must mirror
         * writeToParcel step by step, or every later field is misread. Plain strings need no
         * marker because readString returns null when a null string was written.
         */
        override fun createFromParcel(parcel: Parcel): DisbursementJourneyData {
            return DisbursementJourneyData(
                    customerName = parcel.readString(),
                    url = parcel.readString(),
                    maxCreditLimit = parcel.readString(),
                    minCreditLimit = parcel.readString(),
                    availableCreditLimit = parcel.readString(),
                    title = parcel.readString(),
                    loanAmount = parcel.readString(),
                    topupLoanAmount = parcel.readString(),
                    loanCreatedOn = parcel.readString(),
                    transferredTo = parcel.readString(),
                    disbursalCTAData = if (parcel.readInt() == 0) null else {
                        // The marker 1 says that a nested object follows, and the nested type's
                        // own CREATOR then reads its fields from the same position in the parcel.
                        DisbursalCTAData.CREATOR.createFromParcel(parcel)
                    },
                    firstEmiDate = parcel.readString(),
                    emiAmount = parcel.readString(),
                    totalRepaidAmount = parcel.readString(),
                    percentRepaidLoan = if (parcel.readInt() == 0) null else {
                        // For example, a value of 45 is written as the pair 1, 45, while null is
                        // written as a single 0.
                        parcel.readInt()
                    },
                    outstandingAmount = parcel.readString(),
                    upcomingDueDate = parcel.readString(),
                    foreclosureMsg = parcel.readString(),
                    autoDebitDetails = if (parcel.readInt() == 0) null else {
                        // The element count comes after the presence marker. Items may be null, so
                        // each item carries its own marker: a list [A, null] is written as 1, 2,
                        // 1, A's fields, 0.
                        val count = parcel.readInt()
                        // The list is presized to the count it read, and a count of 0 gives an
                        // empty list rather than null.
                        val array = ArrayList<AutoDebitDetails?>(count)
                        repeat(count) {
                            array.add(if (parcel.readInt() == 0) null else {
                                AutoDebitDetails.CREATOR.createFromParcel(parcel)
                            })
                        }
                        array
                    },
                    heroSection = if (parcel.readInt() == 0) null else {
                        HeroSection.CREATOR.createFromParcel(parcel)
                    },
                    loanAccountNumber = parcel.readString(),
                    tenure = parcel.readString(),
                    interestRate = parcel.readString(),
                    lenderName = parcel.readString(),
                    receiptNumber = parcel.readString(),
                    queryMsg = parcel.readString(),
                    customerCount = parcel.readInt(),
                    crossSellProductDetails = if (parcel.readInt() == 0) null else {
                        CrossSellProductDetails.CREATOR.createFromParcel(parcel)
                    },
                    limitBreakupDetails = if (parcel.readInt() == 0) null else {
                        LimitBreakUpDetails.CREATOR.createFromParcel(parcel)
                    },
                    productDetails = if (parcel.readInt() == 0) null else {
                        // Items of this list are non-null, so they carry no marker of their own,
                        // which matches the writer's forEach.
                        val count = parcel.readInt()
                        val array = ArrayList<ProductDetails>(count)
                        repeat(count) {
                            array.add(ProductDetails.CREATOR.createFromParcel(parcel))
                        }
                        array
                    },
                    calendarSyncData = if (parcel.readInt() == 0) null else {
                        CalendarSyncData.CREATOR.createFromParcel(parcel)
                    },
                    primePlusMinInterestRatePA = parcel.readString(),
                    strikedOutInterestRatePA = parcel.readString(),
                    statusDes = parcel.readString(),
                    bankRefNumber = parcel.readString(),
                    utrNumber = parcel.readString(),
                    defaultMessage = parcel.readString()
            )
        }

        /**
         * The framework needs this to build typed arrays, and it fills the slots itself.
         */
        override fun newArray(size: Int): Array<DisbursementJourneyData?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0 to report that the parcel holds no special objects such as file descriptors.
    override fun describeContents() = 0

    // The flags are passed on unchanged to every nested writeToParcel, so those types see the same
    // write context.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerName)
        out.writeString(url)
        out.writeString(maxCreditLimit)
        out.writeString(minCreditLimit)
        out.writeString(availableCreditLimit)
        out.writeString(title)
        out.writeString(loanAmount)
        out.writeString(topupLoanAmount)
        out.writeString(loanCreatedOn)
        out.writeString(transferredTo)
        if (disbursalCTAData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            disbursalCTAData!!.writeToParcel(out, flags)
        }
        out.writeString(firstEmiDate)
        out.writeString(emiAmount)
        out.writeString(totalRepaidAmount)
        // The marker is needed because a bare int cannot stand for null.
        if (percentRepaidLoan == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(percentRepaidLoan!!)
        }
        out.writeString(outstandingAmount)
        out.writeString(upcomingDueDate)
        out.writeString(foreclosureMsg)
        // Absent list: one 0. Present list: 1, the size, then a marker for each item, with each
        // non-null item's fields following its marker.
        if (autoDebitDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(autoDebitDetails!!.size)
            for (item in autoDebitDetails!!) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        if (heroSection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            heroSection!!.writeToParcel(out, flags)
        }
        out.writeString(loanAccountNumber)
        out.writeString(tenure)
        out.writeString(interestRate)
        out.writeString(lenderName)
        out.writeString(receiptNumber)
        out.writeString(queryMsg)
        // customerCount is a non-null Int, so it is written with no marker and read back with a
        // single readInt.
        out.writeInt(customerCount)
        if (crossSellProductDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            crossSellProductDetails!!.writeToParcel(out, flags)
        }
        if (limitBreakupDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            limitBreakupDetails!!.writeToParcel(out, flags)
        }
        // Unlike autoDebitDetails, the items get no per-item marker here; only the list-level
        // marker and the size come first.
        if (productDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productDetails!!.size)
            productDetails!!.forEach { it.writeToParcel(out, flags) }
        }
        if (calendarSyncData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            calendarSyncData!!.writeToParcel(out, flags)
        }
        // These trailing strings are the last values read by createFromParcel, in this same order.
        out.writeString(primePlusMinInterestRatePA)
        out.writeString(strikedOutInterestRatePA)
        out.writeString(statusDes)
        out.writeString(bankRefNumber)
        out.writeString(utrNumber)
        out.writeString(defaultMessage)
    }
}
