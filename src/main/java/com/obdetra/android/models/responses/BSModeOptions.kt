/*
 * Holds one selectable mode with an optional recommendation flag and package name, and writes it
 * to a Parcel in a fixed field order that createFromParcel reads back in the same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class BSModeOptions(
        val type: String,
        val isRecommended: Boolean?,
        var isSelected: Boolean,
        val packageName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Nullable flag: presence marker first, then the value
        if (isRecommended == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRecommended) 1 else 0)
        }
        // isSelected is non-null, so it takes a single 1 or 0 int with no presence marker.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(packageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BSModeOptions> {
        /**
         * Arguments are evaluated left to right, so the second readInt takes the recommendation
         * value only after a nonzero marker; for example, ints 1, 0 give false and a lone 0 gives
         * null.
         */
        override fun createFromParcel(parcel: Parcel): BSModeOptions {
            return BSModeOptions(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<BSModeOptions?> {
            return arrayOfNulls(size)
        }
    }
}
