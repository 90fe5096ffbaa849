/*
 * Carries one repayment response as a single immutable value and lets Android move it between
 * components by flattening it into a Parcel and rebuilding it. writeToParcel writes every field in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together. Lists and maps are preceded by their size, nullable objects by an int
 * presence marker, and nested objects go through their own writeToParcel and CREATOR. The
 * companion CREATOR is the entry point the framework uses to rebuild an instance.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * The order of these constructor parameters is also the order of the parcel format, so adding or
 * moving a field means editing both the Parcel constructor and writeToParcel at the matching
 * position.
 */
data class RepaymentData(

    val activeLoanData: ActiveLoanData,

    val activeLoanList: List<ActiveLoan>,

    val advancePayment: Double,

    val autoPayMsg: String?,

    val bankDetail: BankDetailObj?,

    val billDeskProductId: String,

    val buttonFlag: Boolean,

    val buttonFlags: ButtonFlags,

    val customerId: String,

    val dueDateMessage: String,

    val duesList: List<Dues>,

    val es_bank_name: String,
    val es_ifsc_code: String,
    val isShowRazorPayUpi: Boolean,
    val isShowUpi: Boolean,
    val loan_id_list: List<LoanId>,
    val message: String,

    val nachStatus: String,

    val nextDueAmountMap: HashMap<String, Double>,

    val nextDueValues: NextDueValues,

    val overDueAmount: Double,

    val overDueFlag: Boolean,
    val payee_Name: String,
    val paymentMode: String,

    val prePayAmt: Double,

    val prePayMsg: String,
    val rp_customer_id: String,

    val salaryCardAccounts: List<String>,

    val salaryCardDue: Double,

    val savedDetails: ArrayList<RepaymentModes>?,

    val showDebitCard: Boolean,

    val showGoCash: Boolean,

    val showNetBanking: Boolean,

    val totalOutStanding: Double,
    val upiId: String,

    val validFlag: Boolean,
    val virtualAccNum: String,

    val autoDebitDetails: ArrayList<AutoDebitDetails?>?,

    val razorpayKey: String?,

    val responseDate: String?

) : Parcelable {

    /**
     * Reads fields strictly in the sequence writeToParcel wrote them; one missing or extra read
     * shifts every later value. The `!!` on readString holds only because the matching fields are
     * non-null, so the writer never puts null there.
     */
    constructor(parcel: Parcel) : this(
        ActiveLoanData.CREATOR.createFromParcel(parcel),
        parcel.readInt().let {
            // The int read just before this gives the element count; a count of 0 skips the loop
            // and yields an empty list.
            val list = ArrayList<ActiveLoan>(it)
            for (i in 0 until it) {
                list.add(ActiveLoan.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt().let {
            // A marker of 0 means the writer stored null, and any other value means a
            // BankDetailObj follows.
            if (it == 0) {
                null
            } else {
                BankDetailObj.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        ButtonFlags.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let {
            val list = ArrayList<Dues>(it)
            for (i in 0 until it) {
                list.add(Dues.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let {
            val list = ArrayList<LoanId>(it)
            for (i in 0 until it) {
                list.add(LoanId.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let {
            // Entries come as alternating key and value; with two entries the stream is 2, key,
            // value, key, value.
            val map = HashMap<String, Double>(it)
            for (i in 0 until it) {
                val key = parcel.readString()
                val value = parcel.readDouble()
                map[key!!] = value
            }
            map
        },
        NextDueValues.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readDouble(),
        parcel.readInt().let {
            // Two ints come before the elements, a presence marker and then a size: null is stored
            // as a single 0, and a two-item list as 1, 2 followed by the two items.
            if (it == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RepaymentModes>(size)
                for (i in 0 until size) {
                    list.add(RepaymentModes.CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<AutoDebitDetails?>(size)
                for (i in 0 until size) {
                    // Each element has its own marker, so a list such as [x, null] reads as 1, 2,
                    // 1, x, 0.
                    if (parcel.readInt() == 0) {
                        list.add(null)
                    } else {
                        list.add(AutoDebitDetails.CREATOR.createFromParcel(parcel))
                    }
                }
                list
            }
        },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Returning 0 declares that the flattened form contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the parcel format; the Parcel constructor must mirror it
     * exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
        this.activeLoanData.writeToParcel(parcel, flags)
        parcel.writeInt(this.activeLoanList.size)
        for (it in this.activeLoanList) {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(this.advancePayment)
        parcel.writeString(this.autoPayMsg)
        if (this.bankDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.bankDetail.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.billDeskProductId)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (this.buttonFlag) 1 else 0)
        this.buttonFlags.writeToParcel(parcel, flags)
        parcel.writeString(this.customerId)
        parcel.writeString(this.dueDateMessage)
        parcel.writeInt(this.duesList.size)
        for (it in this.duesList) {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.es_bank_name)
        parcel.writeString(this.es_ifsc_code)
        parcel.writeInt(if (this.isShowRazorPayUpi) 1 else 0)
        parcel.writeInt(if (this.isShowUpi) 1 else 0)
        parcel.writeInt(this.loan_id_list.size)
        for (it in this.loan_id_list) {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.message)
        parcel.writeString(this.nachStatus)
        parcel.writeInt(this.nextDueAmountMap.size)
        // HashMap iteration order is not fixed, but the reader rebuilds a map, so entry order does
        // not matter.
        for ((key, value) in this.nextDueAmountMap) {
            parcel.writeString(key)
            parcel.writeDouble(value)
        }
        this.nextDueValues.writeToParcel(parcel, flags)
        parcel.writeDouble(this.overDueAmount)
        parcel.writeInt(if (this.overDueFlag) 1 else 0)
        parcel.writeString(this.payee_Name)
        parcel.writeString(this.paymentMode)
        parcel.writeDouble(this.prePayAmt)
        parcel.writeString(this.prePayMsg)
        parcel.writeString(this.rp_customer_id)
        // Pairs with createStringArrayList in the reader, which returns null only if a null list
        // was written; the non-null field type rules that out.
        parcel.writeStringList(this.salaryCardAccounts)
        parcel.writeDouble(this.salaryCardDue)
        if (this.savedDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the presence marker of 1, matching the two reads at the reader's
            // side.
            parcel.writeInt(this.savedDetails.size)
            for (it in this.savedDetails) {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (this.showDebitCard) 1 else 0)
        parcel.writeInt(if (this.showGoCash) 1 else 0)
        parcel.writeInt(if (this.showNetBanking) 1 else 0)
        parcel.writeDouble(this.totalOutStanding)
        parcel.writeString(this.upiId)
        parcel.writeInt(if (this.validFlag) 1 else 0)
        parcel.writeString(this.virtualAccNum)
        if (this.autoDebitDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.autoDebitDetails.size)
            for (it in this.autoDebitDetails) {
                // Each element carries its own presence marker, since entries may be null
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // These two nullable strings are written last, so readString returns them as null where
        // they were null.
        parcel.writeString(this.razorpayKey)
        parcel.writeString(this.responseDate)
    }

    /**
     * Rebuilds instances by delegating to the Parcel constructor, so all read logic stays in one
     * place.
     */
    class Creator : Parcelable.Creator<RepaymentData> {
        override fun createFromParcel(parcel: Parcel): RepaymentData {
            return RepaymentData(parcel)
        }

        /**
         * Provides an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<RepaymentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepaymentData> = Creator()
    }

}
