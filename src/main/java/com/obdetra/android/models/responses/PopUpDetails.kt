/*
 * Holds five non-null strings for a popup's background color, image URL, action, action text and
 * type, and carries them as a Parcelable. Fields are written and read back in declaration order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class PopUpDetails(
    val backgroundColor: String,
    val imageUrl: String,
    val ctaAction: String,
    val ctaText: String,
    val type: String
) : Parcelable {
    /**
     * Each read uses !!, so a null string in any of the five slots throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(imageUrl)
        parcel.writeString(ctaAction)
        parcel.writeString(ctaText)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<PopUpDetails> {
        override fun createFromParcel(parcel: Parcel): PopUpDetails {
            return PopUpDetails(parcel)
        }

        override fun newArray(size: Int): Array<PopUpDetails?> {
            return arrayOfNulls(size)
        }
    }
}
