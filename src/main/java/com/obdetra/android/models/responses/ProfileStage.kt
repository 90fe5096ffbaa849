/*
 * Holds a stage name and its status, filled by Gson from the JSON keys of the same names, and
 * parcels the two nullable strings in a fixed order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProfileStage(
    @field:SerializedName("stageName") val stageName: String?,
    @field:SerializedName("stageStatus") val stageStatus: String?
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(stageName)
        writeString(stageStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileStage> = object : Parcelable.Creator<ProfileStage> {
            // Reads stageName first, then stageStatus, matching writeToParcel; swapping the order
            // on either side would silently swap the values.
            override fun createFromParcel(source: Parcel): ProfileStage = ProfileStage(
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<ProfileStage?> = arrayOfNulls(size)
        }
    }
}
