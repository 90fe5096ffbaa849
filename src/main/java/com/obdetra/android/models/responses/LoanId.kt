/*
 * Carries a carrier id and loan number between Android components by writing them to a Parcel and
 * rebuilding them from it.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class LoanId (val carrier_id: Int, val loanNumber: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(carrier_id)
        parcel.writeString(loanNumber)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanId> {
        override fun createFromParcel(parcel: Parcel): LoanId {
            // Reads in the order writeToParcel wrote, int then string; the !! throws if the string
            // reads back null.
            return LoanId(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoanId?> {
            return arrayOfNulls(size)
        }
    }

}
