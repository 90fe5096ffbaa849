/*
 * Carries the result of a paid down payment, parsed by Gson and passed between Android components
 * in a Parcel. It holds transaction, amount, loan and display-header fields, plus an optional list
 * of AutoDebitDetails. writeToParcel writes the fields in declaration order, and the nested
 * Creator reads them back in that same order into locals before calling the constructor. The list
 * is written as a presence flag, a size, then a flag for each entry followed by that entry's own
 * parcel form. This means AutoDebitDetails.CREATOR has to consume exactly what
 * AutoDebitDetails.writeToParcel produces.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaidDownpaymentResponse(
        @field:SerializedName("transactionId")
        val transactionId: String?,
        @field:SerializedName("transferredTo")
        val transferredTo: String?,
        @field:SerializedName("amount")
        val amount: Double?,
        @field:SerializedName("paymentDate")
        val paymentDate: String?,
        @field:SerializedName("loanAmount")
        val loanAmount: String?,
        @field:SerializedName("loan_account_no")
        val loan_account_no: String?,
        @field:SerializedName("header")
        val header: String?,
        @field:SerializedName("subHeader")
        val subHeader: String?,
        @field:SerializedName("amountTransferredTo")
        val amountTransferredTo: String?,
        @field:SerializedName("autoDebitDetails")
        val autoDebitDetails: ArrayList<AutoDebitDetails?>? = null):Parcelable{

        // Nullable values and list entries are written as a 0/1 presence flag followed by the value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(transactionId)
                parcel.writeString(transferredTo)
                // amount uses the flag-then-value scheme, so a null amount takes four bytes and a
                // set amount takes twelve.
                if (amount == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeDouble(amount)
                }
                parcel.writeString(paymentDate)
                parcel.writeString(loanAmount)
                // The field keeps its snake_case JSON name. The reader stores it in loanAccountNo,
                // and only its position in the stream links the two.
                parcel.writeString(loan_account_no)
                parcel.writeString(header)
                parcel.writeString(subHeader)
                parcel.writeString(amountTransferredTo)
                // A null list writes just 0, while an empty list writes 1 and then size 0. Null
                // and empty therefore stay distinct after a round trip.
                if (autoDebitDetails == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The size comes before the entries so the reader knows how many
                        // flag/entry pairs to consume. For example, a list [a, null] writes 1, 2,
                        // 1, a's fields, 0.
                        parcel.writeInt(autoDebitDetails.size)
                        for (details in autoDebitDetails) {
                                if (details == null) {
                                        parcel.writeInt(0)
                                        continue
                                }
                                parcel.writeInt(1)
                                // Each entry receives the same flags this call was given.
                                details.writeToParcel(parcel, flags)
                        }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<PaidDownpaymentResponse> {
                override fun createFromParcel(parcel: Parcel): PaidDownpaymentResponse {
                        val transactionId = parcel.readString()
                        val transferredTo = parcel.readString()
                        // The flag has to be read before the double. Reading the double
                        // unconditionally would shift every later field by the flag's width.
                        val amount = if (parcel.readInt() == 0) null else parcel.readDouble()
                        val paymentDate = parcel.readString()
                        val loanAmount = parcel.readString()
                        val loanAccountNo = parcel.readString()
                        val header = parcel.readString()
                        val subHeader = parcel.readString()
                        val amountTransferredTo = parcel.readString()
                        val autoDebitDetails: ArrayList<AutoDebitDetails?>?
                        if (parcel.readInt() == 0) {
                                autoDebitDetails = null
                        } else {
                                val size = parcel.readInt()
                                // The list is pre-sized to the count just read. Each entry is null
                                // when its flag is 0; otherwise AutoDebitDetails.CREATOR rebuilds
                                // it from the bytes that follow.
                                autoDebitDetails = ArrayList(size)
                                for (index in 0 until size) {
                                        autoDebitDetails.add(if (parcel.readInt() == 0) null else AutoDebitDetails.CREATOR.createFromParcel(parcel))
                                }
                        }
                        // All ten values are passed by position, so the local order here must
                        // match the constructor's parameter order. Passing the list explicitly
                        // replaces its null default.
                        return PaidDownpaymentResponse(
                                transactionId,
                                transferredTo,
                                amount,
                                paymentDate,
                                loanAmount,
                                loanAccountNo,
                                header,
                                subHeader,
                                amountTransferredTo,
                                autoDebitDetails)
                }

                override fun newArray(size: Int): Array<PaidDownpaymentResponse?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PaidDownpaymentResponse> = Creator()
        }
}
