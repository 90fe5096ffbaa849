/*
 * Models a history response that Gson fills from JSON and that moves between Android components in
 * a hand-written Parcel format. writeToParcel writes header, the journeyStatus list, subHeader and
 * totalReferralEarned in that order, and createFromParcel must read them in the same order, or
 * every later field is misread. Each non-null JourneyStatus is written by its own writeToParcel
 * and read back by JourneyStatus.CREATOR, so the two formats must stay in step.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HistoryDetails(
    @field:SerializedName("header")
    val header: String?,
    @field:SerializedName("journeyStatus")
    val journeyStatus: List<JourneyStatus?>?,
    @field:SerializedName("subHeader")
    val subHeader: String?,
    @field:SerializedName("totalReferralEarned")
    val totalReferralEarned: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // List: presence flag, size, then a presence flag before each element
        if (journeyStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, the list [a, null] is written as 1, 2, 1, then a's fields, then 0.
            parcel.writeInt(journeyStatus.size)
            for (status in journeyStatus) {
                if (status == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                status.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(subHeader)
        parcel.writeString(totalReferralEarned)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryDetails> {
        override fun createFromParcel(parcel: Parcel): HistoryDetails {
            val header = parcel.readString()
            var journeyStatus: ArrayList<JourneyStatus?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                journeyStatus = ArrayList(size)
                repeat(size) {
                    // A 0 flag adds null, so null entries keep their positions and the list size
                    // survives the round trip.
                    journeyStatus.add(if (parcel.readInt() == 0) null else JourneyStatus.CREATOR.createFromParcel(parcel))
                }
            }
            val subHeader = parcel.readString()
            val totalReferralEarned = parcel.readString()
            return HistoryDetails(header, journeyStatus, subHeader, totalReferralEarned)
        }

        override fun newArray(size: Int): Array<HistoryDetails?> {
            return arrayOfNulls(size)
        }
    }
}
