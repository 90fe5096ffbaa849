/*
 * Holds the statement billing dates listed under "stmtGeneratedDates" and parcels them as a
 * presence flag, a count and then each element in list order, which createFromParcel reads back in
 * that same sequence.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetGeneratedStatementsResponse(
    @SerializedName("stmtGeneratedDates")
    val stmtGeneratedDates: ArrayList<LCMStatementBillingDates>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker, then the list size and each element
        val stmtGeneratedDates = this.stmtGeneratedDates
        if (stmtGeneratedDates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to rebuild; an empty
            // list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(stmtGeneratedDates.size)
            for (dates in stmtGeneratedDates) {
                dates.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetGeneratedStatementsResponse> {
        override fun createFromParcel(parcel: Parcel): GetGeneratedStatementsResponse {
            val list: ArrayList<LCMStatementBillingDates>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val count = parcel.readInt()
                list = ArrayList(count)
                var i = 0
                // Loops exactly count times, so a count of 3 reads three elements in the order
                // they were written.
                while (i != count) {
                    list.add(LCMStatementBillingDates.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return GetGeneratedStatementsResponse(list)
        }

        override fun newArray(size: Int): Array<GetGeneratedStatementsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
