/*
 * Wraps one optional ViewEditProfileDetails under the key "editProfileDetails" and parcels it with
 * the same scheme: 0 for null, or 1 followed by the details' own data.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ViewEditProfileResponse(
    @field:SerializedName("editProfileDetails") val editProfileDetails: ViewEditProfileDetails ?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (editProfileDetails == null) writeInt(0)
        else {
            writeInt(1)
            editProfileDetails.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ViewEditProfileResponse> {
        /**
         * The marker is read before delegating to ViewEditProfileDetails.CREATOR, matching the
         * order in writeToParcel.
         */
        override fun createFromParcel(source: Parcel): ViewEditProfileResponse = ViewEditProfileResponse(
            source.readInt().takeIf { it != 0 }?.let { ViewEditProfileDetails.CREATOR.createFromParcel(source) }
        )
        override fun newArray(size: Int): Array<ViewEditProfileResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewEditProfileResponse> = Creator()
    }
}
