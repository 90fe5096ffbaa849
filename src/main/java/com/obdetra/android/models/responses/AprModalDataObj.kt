/*
 * Holds four required modal texts and passes them between Android components as a Parcelable,
 * writing each string in declaration order and reading them back in that same order through
 * Creator.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class AprModalDataObj(
    val ctaMessage: String,
    val headerMessage: String,
    val description: String,
    val type: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaMessage)
        parcel.writeString(headerMessage)
        parcel.writeString(description)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AprModalDataObj> {
        override fun createFromParcel(parcel: Parcel): AprModalDataObj {
            return AprModalDataObj(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AprModalDataObj?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AprModalDataObj> = Creator()
    }
}
