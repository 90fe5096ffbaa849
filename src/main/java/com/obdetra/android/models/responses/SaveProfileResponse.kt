/*
 * Wraps one SaveEditProfileDetails under the JSON key saveEditProfileDetails and parcels it by
 * delegating entirely to that inner object, adding no bytes of its own.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SaveProfileResponse(@field:SerializedName("saveEditProfileDetails")
                               var saveEditProfileDetails: SaveEditProfileDetails) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // No presence marker is written, so this property must be non-null when parcelled.
        saveEditProfileDetails.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveProfileResponse> = object : Parcelable.Creator<SaveProfileResponse> {
            // The parcel holds only the inner object's fields, so they are read straight through
            // its CREATOR.
            override fun createFromParcel(source: Parcel): SaveProfileResponse =
                SaveProfileResponse(SaveEditProfileDetails.CREATOR.createFromParcel(source))
            override fun newArray(size: Int): Array<SaveProfileResponse?> = arrayOfNulls(size)
        }
    }
}
