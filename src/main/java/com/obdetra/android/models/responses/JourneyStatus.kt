/*
 * Carries an optional count and an optional status string from the "count" and "journeyStatus"
 * JSON keys. It writes them to a Parcel in that order so that createFromParcel can read them back.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JourneyStatus(
    @field:SerializedName(value = "count")
    val count: Int?,
    @field:SerializedName(value = "journeyStatus")
    val journeyStatus: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 marks a value that follows
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A count of 0 is written as flag 1 followed by 0, so it stays distinct from null,
            // which is written as the flag 0 alone.
            parcel.writeInt(count)
        }
        parcel.writeString(journeyStatus)
    }

    companion object CREATOR : Parcelable.Creator<JourneyStatus> {
        override fun createFromParcel(parcel: Parcel): JourneyStatus {
            return JourneyStatus(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<JourneyStatus?> {
            return arrayOfNulls(size)
        }
    }
}
