/*
 * Holds repayment-calendar values: a repayment count, a start day, a start time in milliseconds, a
 * title and a description. It writes them to a Parcel in a fixed order that createFromParcel reads
 * back positionally.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class CalendarSyncData(
    val numberOfRepayments: Int,
    var startDayOfRepayment: Int,
    val startTimeInMillis: Long,
    val calendarTitle: String,
    val calendarDescription: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numberOfRepayments)
        parcel.writeInt(startDayOfRepayment)
        parcel.writeLong(startTimeInMillis)
        parcel.writeString(calendarTitle)
        parcel.writeString(calendarDescription)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<CalendarSyncData> {
            // Each !! throws NullPointerException if a null string sits where the title or
            // description belongs. writeToParcel never writes one, because both fields are
            // non-null.
            override fun createFromParcel(parcel: Parcel) =
                CalendarSyncData(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            override fun newArray(size: Int): Array<CalendarSyncData?> = arrayOfNulls(size)
        }
    }
}
