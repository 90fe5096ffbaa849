/*
 * Parcelable pair of title and subtitle strings, written and read in the same order: title first,
 * then subTitle, so the Parcel constructor and writeToParcel must change together.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

data class CcWaitlistDetails(
    val title: String,
    val subTitle: String
) : Parcelable {
    /**
     * Both reads use !!, so a parcel holding a null string here throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CcWaitlistDetails> {
        override fun createFromParcel(parcel: Parcel): CcWaitlistDetails {
            return CcWaitlistDetails(parcel)
        }

        override fun newArray(size: Int): Array<CcWaitlistDetails?> {
            return arrayOfNulls(size)
        }
    }
}
