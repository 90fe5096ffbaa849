/*
 * Carries the five amounts of the next due payment. It parcels them as five doubles in declaration
 * order, and createFromParcel reads them back by position.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class NextDueObject(
        val prepaidAmt: Double,
        val referAmount: Double,
        val repaymentAmount: Double,
        val totalCharge: Double,
        val totalDueAmount: Double
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every field is a non-null Double, so no presence flags are written. Reordering these
        // writes without reordering the reads would silently swap amounts, because doubles carry
        // no names.
        parcel.writeDouble(prepaidAmt)
        parcel.writeDouble(referAmount)
        parcel.writeDouble(repaymentAmount)
        parcel.writeDouble(totalCharge)
        parcel.writeDouble(totalDueAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NextDueObject> {
        override fun createFromParcel(parcel: Parcel): NextDueObject {
            return NextDueObject(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<NextDueObject?> {
            return arrayOfNulls(size)
        }
    }
}
