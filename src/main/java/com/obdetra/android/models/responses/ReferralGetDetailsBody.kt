/*
 * Holds the optional history and referral detail objects of the referral details reply. Gson fills
 * it through the SerializedName keys, and it can be passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must use the same order: for history
 * first and referral second, a 0/1 presence flag followed by that object's own parcel data.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralGetDetailsBody(
    @SerializedName("historyDetails")
    val historyDetails: HistoryDetails?,
    @SerializedName("referralDetails")
    val referralDetails: ReferralDetailObj?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReferralGetDetailsBody> = Creator()
    }

    class Creator : Parcelable.Creator<ReferralGetDetailsBody> {
        /**
         * Reads in the order writeToParcel wrote. A flag of 0 gives null and skips the nested
         * read, so the next flag comes straight after it.
         */
        override fun createFromParcel(parcel: Parcel): ReferralGetDetailsBody = ReferralGetDetailsBody(
            if (parcel.readInt() == 0) null else HistoryDetails.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) ReferralDetailObj.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<ReferralGetDetailsBody?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (historyDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            historyDetails.writeToParcel(parcel, flags)
        }
        if (referralDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            referralDetails.writeToParcel(parcel, flags)
        }
    }
}
