/*
 * Carries auto-debit details: bank text, a changeable status, a call-to-action message and an
 * optional LoanModalData. On the parcel, three strings come first, then a 0 or 1 flag, then
 * LoanModalData's own data only when the flag is 1.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class AutoDebitDetails(val bankDetails: String, var status: String?, val ctaMessage: String,val loanModalData: LoanModalData?) : Parcelable{
    companion object CREATOR : Parcelable.Creator<AutoDebitDetails> {
        override fun createFromParcel(parcel: Parcel): AutoDebitDetails {
            return AutoDebitDetails(parcel)
        }

        override fun newArray(size: Int): Array<AutoDebitDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! on bankDetails and ctaMessage makes reading throw when the parcel holds null for
     * either; status may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
            parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else LoanModalData.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankDetails)
        parcel.writeString(status)
        parcel.writeString(ctaMessage)
        // The flag tells the reader whether LoanModalData's data comes next.
        if (loanModalData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loanModalData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
