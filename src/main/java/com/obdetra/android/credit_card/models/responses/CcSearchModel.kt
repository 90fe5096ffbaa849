/*
 * Code and name pair used as the element type of the sector and industry lists in
 * CcOnboardingAnsList, written to a Parcel as two strings in order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

data class CcSearchModel(
    val code: String,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<CcSearchModel> {
        override fun createFromParcel(parcel: Parcel): CcSearchModel {
            return CcSearchModel(parcel)
        }

        override fun newArray(size: Int): Array<CcSearchModel?> {
            return arrayOfNulls(size)
        }
    }
}
