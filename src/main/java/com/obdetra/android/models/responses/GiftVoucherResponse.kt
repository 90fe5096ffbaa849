/*
 * Lets a list of coupons pass through an Android Parcel as a count followed by each coupon's own
 * fields, which createFromParcel reads back in the same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class GiftVoucherResponse(
    val couponModels: ArrayList<CouponModels>
): Parcelable{

    companion object CREATOR : Parcelable.Creator<GiftVoucherResponse> {
        override fun createFromParcel(parcel: Parcel): GiftVoucherResponse {
            val couponsCount = parcel.readInt()
            // The count presizes the list; with a count of 0 the loop is skipped and an empty list
            // results.
            val coupons = ArrayList<CouponModels>(couponsCount)
            for (i in 0 until couponsCount){
                coupons.add(CouponModels.CREATOR.createFromParcel(parcel))
            }
            return GiftVoucherResponse(coupons)
        }

        override fun newArray(size: Int): Array<GiftVoucherResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val couponsCount = couponModels.size
        parcel.writeInt(couponsCount)
        couponModels.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
