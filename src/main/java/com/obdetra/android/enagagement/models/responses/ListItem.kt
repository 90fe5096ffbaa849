/*
 * Parcelable list entry with a required title and an optional link. The Parcel constructor reads
 * the two strings back in the order writeToParcel writes them.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListItem(
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("title")
    val title: String
) : Parcelable {
    /**
     * link may be null when read back, but title uses !!, so a null title in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListItem> {
        override fun createFromParcel(parcel: Parcel): ListItem {
            return ListItem(parcel)
        }

        override fun newArray(size: Int): Array<ListItem?> {
            return arrayOfNulls(size)
        }
    }
}
