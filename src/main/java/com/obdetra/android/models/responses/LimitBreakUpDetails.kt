/*
 * Pairs an optional list of BreakLimits with optional LoanModalData so both can pass through a
 * Parcel. writeToParcel writes a presence marker for each property and a size for the list. The
 * Parcel constructor reads these values in the same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class LimitBreakUpDetails(
    val breakLimits: ArrayList<BreakLimits>? = null,
    val loanModalData: LoanModalData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<BreakLimits>(size).apply {
                repeat(size) {
                    add(BreakLimits.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else LoanModalData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A two-item list with null loan data is written as 1, 2, both items, then 0.
        if (breakLimits == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(breakLimits.size)
            for(i in breakLimits){
                i.writeToParcel(parcel, flags)
            }
        }
        if(loanModalData==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            loanModalData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitBreakUpDetails> {
        override fun createFromParcel(parcel: Parcel): LimitBreakUpDetails {
            return LimitBreakUpDetails(parcel)
        }

        override fun newArray(size: Int): Array<LimitBreakUpDetails?> {
            return arrayOfNulls(size)
        }
    }
}
