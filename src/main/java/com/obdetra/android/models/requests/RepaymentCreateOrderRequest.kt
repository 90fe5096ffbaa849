package com.obdetra.android.models.requests

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RepaymentCreateOrderRequest(
    val repaymentRequest: RepaymentReq
) : BaseDataRequest(), Parcelable {

    // The nested request is written inline, without a class name marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only repaymentRequest is written, so no other state of this object survives parcelling.
        repaymentRequest.writeToParcel(parcel, flags)
    }


    override fun describeContents(): Int {
        // Reports no special contents such as file descriptors.
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepaymentCreateOrderRequest> =
            object : Parcelable.Creator<RepaymentCreateOrderRequest> {
                override fun createFromParcel(parcel: Parcel): RepaymentCreateOrderRequest {
                    // Reads exactly what writeToParcel wrote, so both sides must stay in step.
                    return RepaymentCreateOrderRequest(parcelableCreator<RepaymentReq>().createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<RepaymentCreateOrderRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
