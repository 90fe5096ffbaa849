/*
 * Carries seven strings between Android components as a Parcelable. The parcel stores values only,
 * not names, so writeToParcel and CREATOR must keep the same field order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class TopUpLoanInfo(val header: String, var approvedLimit: String, val loanAmount: String, val loanId: String, val topUpLoanAmount: String, val subHeader: String, val videoId: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * approvedLimit is the only var field, so the value written is whatever it holds at the time
     * of this call.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(header)
        out.writeString(approvedLimit)
        out.writeString(loanAmount)
        out.writeString(loanId)
        out.writeString(topUpLoanAmount)
        out.writeString(subHeader)
        out.writeString(videoId)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TopUpLoanInfo> = object : Parcelable.Creator<TopUpLoanInfo> {
            override fun createFromParcel(source: Parcel): TopUpLoanInfo {
                // Reads the strings back in constructor order. Each !! makes a null string, for
                // example one written as null, throw a NullPointerException instead of building
                // the object.
                return TopUpLoanInfo(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<TopUpLoanInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
