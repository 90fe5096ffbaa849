/*
 * Carries one purchase row, parsed from JSON by Gson and passed between components as a
 * Parcelable. The parcel constructor must read values in exactly the order writeToParcel writes
 * them, because reordering either side shifts every later value into the wrong field.
 */
package com.obdetra.android.salarycard.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TransactionList() : Parcelable {
    @SerializedName("merchantName")
    var merchantName: String? = null

    @SerializedName("transactionDate")
    var transactionDate: String? = null

    @SerializedName("amount")
    var amount: Double? = null

    @SerializedName("amountToPay")
    var amountToPay: Double? = null

    constructor(parcel: Parcel) : this() {
        merchantName = parcel.readString()
        transactionDate = parcel.readString()
        // readValue pairs with writeValue, so a null amount comes back as null rather than zero.
        amount = parcel.readValue(Double::class.java.classLoader) as? Double
        amountToPay = parcel.readValue(Double::class.java.classLoader) as? Double
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantName)
        parcel.writeString(transactionDate)
        parcel.writeValue(amount)
        parcel.writeValue(amountToPay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionList> {
        override fun createFromParcel(parcel: Parcel): TransactionList {
            return TransactionList(parcel)
        }

        /**
         * The framework fills the null slots of this array when it unparcels a list.
         */
        override fun newArray(size: Int): Array<TransactionList?> {
            return arrayOfNulls(size)
        }
    }
}
