/*
 * Holds a promo code, its description and a mutable isSelected flag, and round-trips all three
 * through an Android Parcel.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class PromoCodeData(
    val code: String,
    val description: String,
    var isSelected: Boolean
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(description)
        writeInt((if (isSelected) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCodeData> = object : Parcelable.Creator<PromoCodeData> {
            override fun createFromParcel(source: Parcel): PromoCodeData = PromoCodeData(
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<PromoCodeData?> = arrayOfNulls(size)
        }
    }
}
