/*
 * Wraps a PaidDownpaymentResponse and parcels it by delegating to that object's writeToParcel,
 * writing no marker or type name of its own first.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class CheckoutTransactionStatusResponse(
    val downpayment: PaidDownpaymentResponse
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        downpayment.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutTransactionStatusResponse> {

            // Decodes through PaidDownpaymentResponse.CREATOR at the current parcel position. This
            // lines up only because nothing else is written around the downpayment.
            override fun createFromParcel(parcel: Parcel) =
                CheckoutTransactionStatusResponse(PaidDownpaymentResponse.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<CheckoutTransactionStatusResponse?> = arrayOfNulls(size)
        }
    }
}
