/*
 * Wraps a single OrderResObj and parcels it by delegation, with no wrapper marker, so its parcel
 * format is exactly OrderResObj's.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class RepaymentOrderResponse(
    val order: OrderResObj
):Parcelable{

    override fun writeToParcel(parcel:Parcel,flags:Int){
        with(parcel){
            order.writeToParcel(this,flags)
        }
    }

    override fun describeContents():Int = 0

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<RepaymentOrderResponse> =
            object : Parcelable.Creator<RepaymentOrderResponse>{
                override fun createFromParcel(parcel:Parcel):RepaymentOrderResponse{
                    // OrderResObj.CREATOR reads the value directly, matching the direct
                    // writeToParcel call, so any change to OrderResObj's field order also changes
                    // this format.
                    return RepaymentOrderResponse(
                        OrderResObj.CREATOR.createFromParcel(parcel)
                    )
                }
                override fun newArray(size:Int):Array<RepaymentOrderResponse?>{
                    return arrayOfNulls(size)
                }
            }
    }
}
