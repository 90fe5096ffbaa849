/*
 * Holds two display strings for a credit card and lets them pass through a Parcel as two strings
 * written and read in the same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class CreditCardDisplayDetails (
    val displayName : String = "XXXX XXXX",
    val totalCardLimit : String = "-"
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CreditCardDisplayDetails> {
        /**
         * Reads the strings in writeToParcel's order; both fields are non-null, so each read is
         * asserted to hold a value.
         */
        override fun createFromParcel(parcel: Parcel) = CreditCardDisplayDetails(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<CreditCardDisplayDetails>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(totalCardLimit)
    }
}
