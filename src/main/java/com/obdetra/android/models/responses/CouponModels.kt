/*
 * Holds one coupon's details and converts them to and from an Android Parcel so they can be passed
 * between components. writeToParcel and Creator must keep the same field order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class CouponModels(
    val couponType: String,
    val merchantName: String,
    val validDate: String,
    val coupenCode: String,
    val coupenValue: Double,
    val pin: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields go out in a fixed order that createFromParcel reads back by position. Reordering
     * either side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(couponType)
            writeString(merchantName)
            writeString(validDate)
            writeString(coupenCode)
            writeDouble(coupenValue)
            writeString(pin)
        }
    }

    class Creator : Parcelable.Creator<CouponModels> {
        /**
         * The first four reads use !!, so a null string in any of them throws. Only pin may come
         * back null.
         */
        override fun createFromParcel(source: Parcel): CouponModels = CouponModels(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readDouble(),
            source.readString()
        )

        override fun newArray(size: Int): Array<CouponModels?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponModels> = Creator()
    }
}
