/*
 * Groups an optional NACH order, order and down payment for Gson, keyed by snake_case JSON names,
 * and makes the group Parcelable. Each nested object is written as an int flag, 0 for null and 1
 * for present, followed by its own parcel data. createFromParcel must read the three flags and
 * objects in the same order they are written.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentServiceBody(
    @SerializedName("nach_order")
    val nachOrder: NachOrder?,
    @SerializedName("order")
    val order: Order?,
    @SerializedName("downpayment")
    val downpayment: Downpayment?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested object is preceded by a presence flag
        if (nachOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object's data follows its flag directly, so if its reader takes more or
            // less than it wrote, every later flag is misread.
            nachOrder.writeToParcel(parcel, flags)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            order.writeToParcel(parcel, flags)
        }
        if (downpayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            downpayment.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentServiceBody> {
        override fun createFromParcel(parcel: Parcel): PaymentServiceBody {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order.
            // The third test is written the other way round but still gives null for flag 0.
            return PaymentServiceBody(
                if (parcel.readInt() == 0) null else NachOrder.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Order.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Downpayment.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PaymentServiceBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentServiceBody> = Creator()
    }
}
