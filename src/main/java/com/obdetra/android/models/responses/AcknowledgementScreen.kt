/*
 * Holds a lender name and an optional list of loan acknowledgement entries that Gson decodes, and
 * flattens both into a Parcel and back. The list is written as a presence flag, then a size, then
 * each entry in its own parcel form. The Parcel constructor must read that layout in the same
 * order and hands each entry to the CREATOR of LoanAcknowledgementData.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AcknowledgementScreen(
    @SerializedName("lenderName")
    val lenderName: String?,
    @SerializedName("loanAcknowledgementData")
    val loanAcknowledgementData: List<LoanAcknowledgementData>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // a leading 0 marks a missing list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            // For example, flag 1 and size 2 lead to two createFromParcel calls, each reading
            // exactly the bytes its entry wrote, while size 0 gives an empty list, which is
            // distinct from null.
            val size = parcel.readInt()
            val list = ArrayList<LoanAcknowledgementData>(size)
            var index = 0
            while (index != size) {
                list.add(LoanAcknowledgementData.CREATOR.createFromParcel(parcel))
                index++
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lenderName)
        // The local copy lets the null check smart-cast the list for the loop below.
        val loanAcknowledgementData = this.loanAcknowledgementData
        if (loanAcknowledgementData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the entries so the reader knows how many to read, and an empty
            // list still writes flag 1 and size 0.
            parcel.writeInt(loanAcknowledgementData.size)
            for (data in loanAcknowledgementData) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcknowledgementScreen> {
        override fun createFromParcel(parcel: Parcel): AcknowledgementScreen {
            return AcknowledgementScreen(parcel)
        }

        override fun newArray(size: Int): Array<AcknowledgementScreen?> {
            return arrayOfNulls(size)
        }
    }
}
