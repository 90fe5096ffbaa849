/*
 * Carries a reason id and header text, and flattens them to and from a Parcel so the pair can pass
 * between Android components. writeToParcel writes the id and then the header, and the Parcel
 * constructor reads them back in that same order.
 */
package com.obdetra.android.models

import android.os.Parcel
import android.os.Parcelable

data class SelfEmpWrapperMaster(
        val reasonId: Int,
        val header: String
) : Parcelable {
    /** The header and id under the names the timeline screen reads. */
    val type: String get() = header
    val id: Int get() = reasonId

    /**
     * Reads must follow the write order; a null header throws here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reasonId)
        out.writeString(header)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelfEmpWrapperMaster> = object : Parcelable.Creator<SelfEmpWrapperMaster> {
            override fun createFromParcel(parcel: Parcel): SelfEmpWrapperMaster {
                return SelfEmpWrapperMaster(parcel)
            }

            override fun newArray(size: Int): Array<SelfEmpWrapperMaster?> {
                return arrayOfNulls(size)
            }
        }
    }
}
