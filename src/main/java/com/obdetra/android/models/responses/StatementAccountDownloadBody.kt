/*
 * Wraps one optional message string, mapped from JSON by Gson, and makes it Parcelable. Parcel's
 * string methods carry null themselves, so the string is written alone without a marker.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StatementAccountDownloadBody(
    @field:SerializedName("message") val message: String?
): Parcelable {
    /**
     * Must read exactly what writeToParcel writes, which is a single string.
     */
    private constructor(inParcel: Parcel) : this(
        inParcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatementAccountDownloadBody> {
            // Delegates to the private constructor, because that constructor cannot be reached
            // from outside the class.
            override fun createFromParcel(inParcel: Parcel): StatementAccountDownloadBody = StatementAccountDownloadBody(inParcel)

            override fun newArray(size: Int): Array<StatementAccountDownloadBody?> = arrayOfNulls(size)
        }
    }
}
