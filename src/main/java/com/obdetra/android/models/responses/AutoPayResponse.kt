/*
 * Wraps one nullable image path, taken from the JSON key imagePath, and parcels it as a single
 * string.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AutoPayResponse(
    @SerializedName(IMAGE_PATH)
    val imagePath: String?
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Also holds IMAGE_PATH, because the annotation needs it as a compile-time constant.
     */
    companion object CREATOR : Parcelable.Creator<AutoPayResponse> {
        const val IMAGE_PATH = "imagePath"
        override fun createFromParcel(parcel: Parcel): AutoPayResponse {
            return AutoPayResponse(parcel)
        }

        override fun newArray(size: Int): Array<AutoPayResponse?> {
            return arrayOfNulls(size)
        }
    }
}
