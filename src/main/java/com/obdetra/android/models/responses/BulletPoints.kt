package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

/** One bullet of a loan modal: an optional header and its lines of text. */
data class BulletPoints(
    val header: String?,
    val description: List<String>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeStringList(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulletPoints> {
        override fun createFromParcel(parcel: Parcel): BulletPoints =
            BulletPoints(parcel.readString(), parcel.createStringArrayList())

        override fun newArray(size: Int): Array<BulletPoints?> = arrayOfNulls(size)

        /** This creator, for callers that name it through the BulletPoint alias. */
        val CREATOR: Parcelable.Creator<BulletPoints> get() = this
    }
}

/** The order screens' name for a bullet. */
typealias BulletPoint = BulletPoints
