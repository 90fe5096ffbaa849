/*
 * Carries four show/hide flags plus an optional part-payment amount and message, and passes them
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order. Each boolean travels as an int, 1 or 0. The nullable amount is preceded by an int marker
 * so that null survives the round trip.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class ButtonFlags(
    val isShowAnyAmount: Boolean,
    val isShowLoanClose: Boolean,
    val isShowNextDue: Boolean,
    val isShowSalaryCard: Boolean,
    val partPaymentEligibleAmt: Double?,
    val partPaymentMsg: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt((if (isShowAnyAmount) 1 else 0))
        parcel.writeInt((if (isShowLoanClose) 1 else 0))
        parcel.writeInt((if (isShowNextDue) 1 else 0))
        parcel.writeInt((if (isShowSalaryCard) 1 else 0))
        // Presence marker before the optional amount
        if (partPaymentEligibleAmt == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // This is reached only after marker 1 is written, so readDouble runs exactly when the
            // reader sees a nonzero marker.
            parcel.writeDouble(partPaymentEligibleAmt)
        }
        parcel.writeString(partPaymentMsg)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ButtonFlags> {
            // Reads follow the write order, and any nonzero int becomes true. partPaymentMsg may
            // come back null, matching its nullable write.
            override fun createFromParcel(parcel: Parcel) = ButtonFlags(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<ButtonFlags?> = arrayOfNulls(size)
        }
    }
}
