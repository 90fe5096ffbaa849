/*
 * Carries a nullable list of OffersDetail entries, each of which may also be null, taken by Gson
 * from the "topCreditOffers" key. writeToParcel and the private constructor share one layout: a
 * list flag, the element count, and then for each element a flag followed by the entry's own
 * fields when the entry is not null.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.obdetra.android.models.responses.OffersDetail
import com.google.gson.annotations.SerializedName

data class CreditOffers(
    @SerializedName("topCreditOffers") val offersDetails: ArrayList<OffersDetail?>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CreditOffers> {
        override fun createFromParcel(parcel: Parcel): CreditOffers {
            return CreditOffers(parcel)
        }

        override fun newArray(size: Int): Array<CreditOffers?> {
            return arrayOfNulls(size)
        }
    }

    // The list and each of its elements are preceded by an int presence flag
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The count is read only after a list flag of 1. So an absent list uses one int, and
            // an empty list uses two: a flag of 1 and a count of 0.
            val count = parcel.readInt()
            ArrayList<OffersDetail?>(count).apply {
                for (i in 0 until count) {
                    add(if (parcel.readInt() == 0) null else OffersDetail.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (offersDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: the list [a, null] is written as 1, 2, 1, then a's fields, then 0.
            parcel.writeInt(offersDetails.size)
            for (detail in offersDetails) {
                if (detail == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    detail.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
