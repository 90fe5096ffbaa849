/*
 * Gson-mapped onboarding response that carries the current block, the details type and the
 * question list read from the JSON key custJourneyQue, and is Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CcOnboardingQueAnsResponse(
    @SerializedName("currentBlock") var currentBlock: String? = null,
    @SerializedName("detailsType") var detailsType: String? = null,
    @SerializedName("custJourneyQue") val queAnsList: ArrayList<CcOnboardingAns>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { length -> ArrayList<CcOnboardingAns>(length).also { for (i in 0 until length) it.add(CcOnboardingAns.CREATOR.createFromParcel(parcel)) } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so the two strings need no presence
        // flag.
        parcel.writeString(currentBlock)
        parcel.writeString(detailsType)
        if (queAnsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The layout is 0 for a null list; otherwise it is 1, then the size, then each
            // CcOnboardingAns in order. An empty list writes 1, 0.
            parcel.writeInt(queAnsList.size)
            queAnsList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<CcOnboardingQueAnsResponse> {
        override fun createFromParcel(parcel: Parcel): CcOnboardingQueAnsResponse {
            return CcOnboardingQueAnsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CcOnboardingQueAnsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
