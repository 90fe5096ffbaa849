/*
 * Describes one payment mode option (mode, message and hidden message) parsed by Gson. It also has
 * two mutable flags, selected and showUpiView, that can change after parsing. writeToParcel writes
 * three strings followed by the two flags as ints, and Creator.createFromParcel reads them back in
 * that same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * selected and showUpiView have no SerializedName and default to false, but they are still parcelled, so
 * their state is kept across a parcel round trip.
 */
data class PaymentModes(
        @field:SerializedName("mode")
        val mode: String?,
        @field:SerializedName("message")
        val message: String?,
        @field:SerializedName("hiddenMessage")
        val hiddenMessage: String?,
        var selected: Boolean = false,
        var showUpiView: Boolean = false):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(mode)
                parcel.writeString(message)
                parcel.writeString(hiddenMessage)
                // Booleans are written as int 1 or 0 and read back as readInt() != 0, so any
                // non-zero int counts as true.
                parcel.writeInt(if (selected) 1 else 0)
                parcel.writeInt(if (showUpiView) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<PaymentModes> {
                override fun createFromParcel(parcel: Parcel): PaymentModes {
                        // Arguments are read by position: the fourth value read becomes selected
                        // and the fifth becomes showUpiView. Swapping the two writes would swap
                        // the flags after a round trip.
                        return PaymentModes(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt() != 0,
                                parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<PaymentModes?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PaymentModes> = Creator()
        }
}
