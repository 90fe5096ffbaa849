/*
 * Represents one recent transaction that Gson fills from JSON and that Android components can pass
 * as a Parcelable. writeToParcel flattens all nine fields, and the Parcel constructor reads them
 * back in the same order. The CREATOR companion builds instances and arrays on the receiving side.
 */
package com.obdetra.android.salarycard.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RecentTransactions() : Parcelable {

    @SerializedName("merchantName")
    var merchantName: String? = null

    @SerializedName("transactionDate")
    var transactionDate: String? = null

    @SerializedName("retrievalRefNo")
    var retrievalRefNo: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("isAllowDisputeRaised")
    var isAllowDisputeRaised: Boolean = false

    @SerializedName("transactionAmount")
    var transactionAmount: Double? = null

    @SerializedName("categoryId")
    var categoryId: Int? = null

    @SerializedName("loanId")
    var loanId: Long? = null

    @SerializedName("isHandShakeAvailable")
    var isHandShakeAvailable: Boolean = false

    /**
     * Reads must follow writeToParcel field for field: four strings, a byte, three tagged values,
     * then a byte. A mismatch shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        merchantName = parcel.readString()
        transactionDate = parcel.readString()
        retrievalRefNo = parcel.readString()
        category = parcel.readString()
        isAllowDisputeRaised = parcel.readByte() != 0.toByte()
        // readValue returns null for a written null, and the safe cast also yields null for any
        // other type.
        transactionAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        categoryId = parcel.readValue(Int::class.java.classLoader) as? Int
        loanId = parcel.readValue(Long::class.java.classLoader) as? Long
        isHandShakeAvailable = parcel.readByte() != 0.toByte()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantName)
        parcel.writeString(transactionDate)
        parcel.writeString(retrievalRefNo)
        parcel.writeString(category)
        // Booleans travel as one byte, 1 for true and 0 for false; on reading, any nonzero byte
        // counts as true.
        parcel.writeByte(if (isAllowDisputeRaised) 1.toByte() else 0.toByte())
        parcel.writeValue(transactionAmount)
        parcel.writeValue(categoryId)
        parcel.writeValue(loanId)
        parcel.writeByte(if (isHandShakeAvailable) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field that this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<RecentTransactions> {
        override fun createFromParcel(parcel: Parcel): RecentTransactions {
            return RecentTransactions(parcel)
        }

        override fun newArray(size: Int): Array<RecentTransactions?> {
            return arrayOfNulls(size)
        }
    }
}
