/*
 * Holds an optional HistoryDetails, mapped by Gson from "historyDetails" and made Parcelable.
 * writeToParcel writes 1 and then the nested data, or only 0 for null. createFromParcel reads that
 * flag before deciding whether to call HistoryDetails.CREATOR.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralHistoryBody(@SerializedName("historyDetails") val historyDetails: HistoryDetails?) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReferralHistoryBody> = Creator()
    }

    class Creator : Parcelable.Creator<ReferralHistoryBody> {
        /**
         * The flag must be read first, or every later read would be shifted by one int.
         */
        override fun createFromParcel(parcel: Parcel): ReferralHistoryBody = ReferralHistoryBody(
                if (parcel.readInt() == 0) null else HistoryDetails.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ReferralHistoryBody?> = arrayOfNulls(size)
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
    }
}
