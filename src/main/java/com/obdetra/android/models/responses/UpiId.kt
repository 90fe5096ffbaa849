/*
 * Holds two nullable strings, hiddenMessage and message, which Gson maps from matching JSON keys.
 * The class is passed between Android components as a Parcelable.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpiId(
    @field:SerializedName("hiddenMessage") val hiddenMessage: String?,
    @field:SerializedName("message") val message: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hiddenMessage)
        out.writeString(message)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UpiId> = object : Parcelable.Creator<UpiId> {
            override fun createFromParcel(source: Parcel): UpiId {
                // Arguments are read by position, so hiddenMessage must stay first to match
                // writeToParcel. Nulls survive the round trip.
                return UpiId(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<UpiId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
