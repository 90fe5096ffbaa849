/*
 * Holds one selectable chip option and flattens it into an Android Parcel. writeToParcel writes
 * type, label, the nullable recommendation flag and the selection state in a fixed order, and the
 * nested Creator reads them back in that same order, so both sides must change together.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class ChipOption(
    val type: String,
    val label: String,
    val isRecommended: Boolean?,
    var isSelected: Boolean
): Parcelable {
    /**
     * Zero means the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.type)
        out.writeString(this.label)
        // Presence flag first, then the value itself when present
        this.isRecommended.let { out.writeInt(if (it == null) 0 else 1); if (it == true) { out.writeInt(1)} else if (it == false) { out.writeInt(0) } }
        out.writeInt(if (this.isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<ChipOption> {
        override fun createFromParcel(parcel: Parcel): ChipOption {
            // Both strings are read with !!, so a parcel carrying null for type or label makes
            // this throw a NullPointerException.
            return ChipOption(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ChipOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChipOption> = Creator()
    }
}
