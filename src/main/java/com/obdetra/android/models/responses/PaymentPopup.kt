/*
 * Holds a payment popup's down payment text, header message and optional list of payment modes,
 * with Gson reading each field by its serialized name, and flattens them into an Android Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same field order: down payment, header,
 * then a presence flag and the list.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentPopup(
    @SerializedName("downPayment")
    val downPayment: String?,
    @SerializedName("headerMessage")
    val headerMessage: String?,
    @SerializedName("paymentModes")
    val paymentModes: List<PaymentModes>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downPayment)
        parcel.writeString(headerMessage)
        // Presence flag, then size and each element
        if (paymentModes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to decode. An empty
            // list writes flag 1 and size 0, so it comes back as empty rather than null.
            parcel.writeInt(paymentModes.size)
            for (modes in paymentModes) {
                // Elements are written back to back with no separator, so each PaymentModes write
                // must match its CREATOR read.
                modes.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentPopup> {
        override fun createFromParcel(parcel: Parcel): PaymentPopup {
            val downPayment = parcel.readString()
            val headerMessage = parcel.readString()
            val paymentModes: ArrayList<PaymentModes>?
            if (parcel.readInt() == 0) {
                paymentModes = null
            } else {
                // For example, flag 1 and size 2 make the loop below decode two PaymentModes in a
                // row.
                val size = parcel.readInt()
                paymentModes = ArrayList(size)
                for (index in 0 until size) {
                    paymentModes.add(PaymentModes.CREATOR.createFromParcel(parcel))
                }
            }
            return PaymentPopup(downPayment, headerMessage, paymentModes)
        }

        override fun newArray(size: Int): Array<PaymentPopup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentPopup> = Creator()
    }
}
