/*
 * Lets a hero section's title, description and optional customer count pass through an Android
 * Parcel, with createFromParcel reading the two strings and then a presence flag before the count.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class HeroSection(
    val title: String?,
    val description: String?,
    val customerCount: Int?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<HeroSection> {
        override fun createFromParcel(parcel: Parcel): HeroSection {
            return HeroSection(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HeroSection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // 0 marks a missing count; otherwise 1 is written, followed by the count
        parcel.writeInt(customerCount?.let {
            // The flag is written inside the let, before the outer writeInt emits the count, so a
            // count of 42 yields 1 then 42.
            parcel.writeInt(1)
            it
        } ?: 0)
    }
}
