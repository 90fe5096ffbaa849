/*
 * Carries the edit-profile details of a response, mapped by Gson through the serialized name. When
 * parcelled, it writes an int flag first: 0 when the details are null, with nothing after it, or 1
 * followed by the details' own parcel data.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetEditProfileResponse(

    @SerializedName("editProfileDetails")
    val editProfileDetails: EditProfileDetails?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (editProfileDetails == null) writeInt(0) else {
                writeInt(1)
                editProfileDetails.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetEditProfileResponse> {
        override fun createFromParcel(parcel: Parcel): GetEditProfileResponse {
            // Reads the flag first, and only a 1 leads to a call to EditProfileDetails.CREATOR.
            return GetEditProfileResponse(
                if (parcel.readInt() == 0) null else EditProfileDetails.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<GetEditProfileResponse?> {
            return arrayOfNulls<GetEditProfileResponse?>(size)
        }
    }

}
