/*
 * Carries an offer's action URL and image path, which Gson maps from actionUrl and offerImgPath.
 * The class is Parcelable, so it can be passed between Android components.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OffersDetail(
        @SerializedName("actionUrl")
        val actionUrl : String?,
        @SerializedName("offerImgPath")
        val offerImgPath : String?
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    ) {
    }

    /**
     * Strings are written in the same order the Parcel constructor reads them. Parcel writes a
     * null string and reads it back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionUrl)
        parcel.writeString(offerImgPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OffersDetail> {
        override fun createFromParcel(parcel: Parcel): OffersDetail {
            return OffersDetail(parcel)
        }

        override fun newArray(size: Int): Array<OffersDetail?> {
            return arrayOfNulls(size)
        }
    }
}
