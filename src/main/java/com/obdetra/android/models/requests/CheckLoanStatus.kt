/*
 * Carries a loan account number, an optional tpLeadId and an optional uin, and can be sent between
 * Android components through a Parcel. The CREATOR reads the fields back in the order
 * writeToParcel writes them: a string, a flag-prefixed int, then a string.
 */
package com.obdetra.android.models.requests

import android.os.Parcel
import android.os.Parcelable

data class CheckLoanStatus(val loanAccountNum: String?,val tpLeadId: Int?,val uin:String?=null) :
    BaseDataRequest(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loanAccountNum)
        // A leading 0/1 flag tells whether tpLeadId follows
        if (tpLeadId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tpLeadId)
        }
        parcel.writeString(uin)
    }

    companion object CREATOR : Parcelable.Creator<CheckLoanStatus> {
        override fun createFromParcel(parcel: Parcel): CheckLoanStatus {
            // Reads happen in the same order as the writes, so a change to one side alone shifts
            // every later field. For example, a written 0 flag yields a null tpLeadId with no
            // further int read.
            return CheckLoanStatus(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<CheckLoanStatus?> {
            return arrayOfNulls(size)
        }
    }
}
