/*
 * Holds one paid down payment record that Gson fills from the SerializedName keys and that can be
 * passed between Android components in a Parcel. writeToParcel and Creator.createFromParcel must
 * handle the five fields in the same order with the same encoding. CREATOR is the object the
 * Android framework uses to rebuild the record.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaidDownpayment(
        @field:SerializedName("paidDownPaymentAmount")
        val paidDownPaymentAmount: Double?,
        @field:SerializedName("paidDownPaymentAmountDouble")
        val paidDownPaymentAmountDouble: String?,
        @field:SerializedName("paidDownPaymentType")
        val paidDownPaymentType: String?,
        @field:SerializedName("paidDownPaymentValue")
        val paidDownPaymentValue: Double?,
        @field:SerializedName("paidDownpaymentId")
        val paidDownpaymentId: Int?):Parcelable{

        // Nullable values are written as a 0/1 presence flag followed by the value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A null amount writes only the flag 0 and no double, so the reader checks the
                // flag first. For example, 1500.0 is written as int 1 followed by double 1500.0.
                if (paidDownPaymentAmount == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeDouble(paidDownPaymentAmount)
                }
                // writeString accepts null, so the two String fields need no presence flag and are
                // read back with plain readString calls.
                parcel.writeString(paidDownPaymentAmountDouble)
                parcel.writeString(paidDownPaymentType)
                if (paidDownPaymentValue == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeDouble(paidDownPaymentValue)
                }
                if (paidDownpaymentId == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(paidDownpaymentId)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<PaidDownpayment> {
                override fun createFromParcel(parcel: Parcel): PaidDownpayment {
                        // Reads in write order: flag and amount, two strings, flag and value, then
                        // flag and id. This works because Kotlin evaluates constructor arguments
                        // from left to right.
                        return PaidDownpayment(
                                if (parcel.readInt() == 0) null else parcel.readDouble(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readDouble(),
                                if (parcel.readInt() == 0) null else parcel.readInt())
                }

                override fun newArray(size: Int): Array<PaidDownpayment?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PaidDownpayment> = Creator()
        }
}
