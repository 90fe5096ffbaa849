/*
 * Wraps a customer's loan list and document list, mapped from JSON by Gson names, and makes them
 * Parcelable. Each list is written as a presence flag, then its size, then for each element a
 * presence flag followed by that element's own data. createFromParcel mirrors this layout, loans
 * first and documents second, rebuilding nullable lists that may hold null entries.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerLoanBody(
    @SerializedName("loanList")
    val loanList: List<Loan?>?,
    @SerializedName("documentList")
    val documentList: ArrayList<DocumentDownload?>?
) : Parcelable {
    override fun describeContents(): Int     = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The size falls back to 0 for a null list but is only written when the list is present.
        val listSizeFirst = loanList?.size ?: 0
        if (loanList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(listSizeFirst)
            // For a list [loanA, null] the parcel receives 1, 2, then 1 followed by loanA's
            // fields, then 0.
            loanList.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }


        val secondSize = documentList?.size ?: 0

        if (documentList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(secondSize)
            documentList.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomerLoanBody> {
        override fun createFromParcel(parcel: Parcel): CustomerLoanBody {



            // A leading 0 means the list was null; otherwise the next int is the element count,
            // used as both the ArrayList capacity and the loop count.
            val firstList = if (parcel.readInt() == 0) {
                    null
                } else {
                val loanListInt = parcel.readInt()
                ArrayList<Loan?>(loanListInt).apply {
                    repeat(loanListInt) {
                        add(if (parcel.readInt() == 0) null else Loan.CREATOR.createFromParcel(parcel))
                    }
                }
            }






            // Reading starts right after the last loan entry, so the whole loan section must be
            // consumed first or the document flags will be misread.
            val secondList = if (parcel.readInt() == 0) {
                  null
            } else {
                val listSizeSec = parcel.readInt()
                ArrayList<DocumentDownload?>(listSizeSec).apply {
                    repeat(listSizeSec) {
                        add(if (parcel.readInt() == 0) null else DocumentDownload.CREATOR.createFromParcel(parcel))
                    }
                }
            }


            return CustomerLoanBody(
                firstList,
                secondList
            )
        }

        override fun newArray(size: Int): Array<CustomerLoanBody?> {
            return arrayOfNulls(size)
        }
    }

}
