/*
 * Holds progress toward a goal, an achieved amount, a maximum and two text fields, and writes them
 * to a Parcel and reads them back in the fixed order int, string, string, int.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable

data class CurrentGoal(
    val achieved: Int,
    val desc: String,
    val goalDescription: String,
    val max: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(achieved)
        parcel.writeString(desc)
        parcel.writeString(goalDescription)
        parcel.writeInt(max)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentGoal> {
        override fun createFromParcel(parcel: Parcel): CurrentGoal {
            // Arguments are evaluated top to bottom, matching the write order; a null string read
            // makes !! throw NullPointerException instead of building a goal with missing text.
            return CurrentGoal(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CurrentGoal?> {
            return arrayOfNulls(size)
        }
    }
}
