/*
 * Holds five monetary amounts as doubles and lets them be passed through an Android Parcel.
 * writeToParcel writes the amounts in declaration order, and CREATOR rebuilds the object through
 * the Parcel constructor, which reads them back in that same order. The two sides must stay in
 * step.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class NextDueValues(val prepaidAmt:Double, val referAmount:Double, val repaymentAmount:Double, val totalCharge:Double, val totalDueAmount:Double) :
    Parcelable {
    /**
     * Reads are positional: the first double becomes prepaidAmt and the fifth becomes
     * totalDueAmount. Reordering either side silently swaps amounts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(prepaidAmt)
        parcel.writeDouble(referAmount)
        parcel.writeDouble(repaymentAmount)
        parcel.writeDouble(totalCharge)
        parcel.writeDouble(totalDueAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NextDueValues> {
        override fun createFromParcel(parcel: Parcel): NextDueValues {
            return NextDueValues(parcel)
        }

        override fun newArray(size: Int): Array<NextDueValues?> {
            return arrayOfNulls(size)
        }
    }
}
