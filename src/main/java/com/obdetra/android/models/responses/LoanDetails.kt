/*
 * Holds a header string and an amount string and lets Android pass them between components as a
 * Parcelable, writing and reading the two values in one fixed order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class LoanDetails (
    val header : String?,
    val amount : String?
) : Parcelable {
    /**
     * Reads header then amount, matching the order used by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<LoanDetails> {
        override fun createFromParcel(parcel: Parcel): LoanDetails {
            return LoanDetails(parcel)
        }

        override fun newArray(size: Int): Array<LoanDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(amount)
    }
}
