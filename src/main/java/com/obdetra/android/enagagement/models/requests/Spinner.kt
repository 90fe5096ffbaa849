/*
 * Gson-mapped pair of an optional sector to select and an optional id, made Parcelable so it can
 * pass between Android components. Each field is written as a presence flag, followed by its value
 * only when present. CREATOR reads the fields back in the same order.
 */
package com.obdetra.android.enagagement.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Spinner(@SerializedName("sectorToSelect") val sectorToSelect: Int? = null,
                   @SerializedName("id") val id: Int? = null) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (sectorToSelect == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sectorToSelect)
        }
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Spinner> {
        override fun createFromParcel(parcel: Parcel): Spinner {
            // Kotlin evaluates arguments left to right, so the first flag and value fill
            // sectorToSelect and the second fill id. For example, ints 1, 3, 0 give Spinner(3,
            // null).
            return Spinner(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        /**
         * Parcel uses this when reading arrays of Spinner, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Spinner?> {
            return arrayOfNulls(size)
        }
    }
}
