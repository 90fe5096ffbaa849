/*
 * Carries a finished repayment transaction's non-null fields across a Parcel. It writes the fields
 * in declared order: the strings around a single double. createFromParcel reads them back in the
 * same sequence, so the two methods must stay aligned.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class RepaymentTransactionStatusResponse(
    val transactionId: String,
    val transferredTo: String,
    val amount: Double,
    val paymentDate: String,
    val header: String,
    val subHeader: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(transferredTo)
        // The double sits between transferredTo and paymentDate in the stream, so moving it here
        // means making the same move in createFromParcel.
        parcel.writeDouble(amount)
        parcel.writeString(paymentDate)
        parcel.writeString(header)
        parcel.writeString(subHeader)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RepaymentTransactionStatusResponse> {
        override fun createFromParcel(parcel: Parcel): RepaymentTransactionStatusResponse {
            // Each readString is forced non-null with !!, so a null string at any of these
            // positions throws NullPointerException while rebuilding.
            return RepaymentTransactionStatusResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RepaymentTransactionStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepaymentTransactionStatusResponse> = Creator()
    }
}
