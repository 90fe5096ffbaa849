/*
 * A Parcelable with no state; its parcel form is one int, and creating it from a parcel only
 * consumes that int.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

class NachSection() : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marker value; the section carries no fields
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NachSection> {
        override fun createFromParcel(parcel: Parcel): NachSection {
            // The marker is read and dropped so the parcel position moves past the one int that
            // was written.
            parcel.readInt()
            return NachSection()
        }

        override fun newArray(size: Int): Array<NachSection?> {
            return arrayOfNulls(size)
        }
    }
}
