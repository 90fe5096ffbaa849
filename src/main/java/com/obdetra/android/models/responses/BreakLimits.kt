/*
 * Parcels a break range as its two doubles, minLimit and then maxLimit. The read in CREATOR uses
 * the same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

/** A loan amount range (its ends excluded) for which the loan modal is shown instead. */
data class BreakLimits(
    val minLimit: Double,
    val maxLimit: Double
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(minLimit)
        parcel.writeDouble(maxLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BreakLimits> = object : Parcelable.Creator<BreakLimits> {
            // Kotlin evaluates the arguments left to right, so the first double read becomes
            // minLimit and the second becomes maxLimit. This matches writeToParcel.
            override fun createFromParcel(parcel: Parcel): BreakLimits =
                BreakLimits(parcel.readDouble(), parcel.readDouble())

            override fun newArray(size: Int): Array<BreakLimits?> = arrayOfNulls(size)
        }
    }
}
