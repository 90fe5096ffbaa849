/*
 * Pairs a consent letter's file name with its URL, read from the JSON key consentLetterUrl, and
 * parcels both as strings with the file name first.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsentLetterList(
    @field:SerializedName("fileName")
    val fileName: String,
    @field:SerializedName("consentLetterUrl")
    val urlPath: String
) : Parcelable {
    /**
     * Both properties are non-null types, so a null string read from the Parcel throws here
     * instead of producing an invalid object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(urlPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentLetterList> {
        override fun createFromParcel(parcel: Parcel): ConsentLetterList {
            return ConsentLetterList(parcel)
        }

        override fun newArray(size: Int): Array<ConsentLetterList?> {
            return arrayOfNulls(size)
        }
    }
}
