/*
 * Holds an optional email and mobile number, which Gson maps to fixed JSON keys and Android passes
 * between components as a Parcelable.
 */
package com.obdetra.android.models.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProfileContactDetails(
    @SerializedName("emailId") val emailId: String?  = null,
    @SerializedName("mobileNumber") val mobileNumber: String?  = null): Parcelable{

    /**
     * Writes emailId and then mobileNumber, and createFromParcel reads them back in that same
     * order, so both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailId)
        parcel.writeString(mobileNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileContactDetails> {
        override fun createFromParcel(parcel: Parcel): ProfileContactDetails {
            return ProfileContactDetails(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProfileContactDetails?> {
            return arrayOfNulls(size)
        }
    }


}
