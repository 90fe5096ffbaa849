/*
 * Holds two optional strings that Gson reads from the JSON keys hiddenMessage and message, and
 * writes them to a Parcel in that order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DebitCard(
    @field:SerializedName("hiddenMessage")
    val hiddenMessage: String?,
    @field:SerializedName("message")
    val message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so either field may be absent. createFromParcel reads the
        // strings back in the same order, hiddenMessage first.
        parcel.writeString(hiddenMessage)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DebitCard> {
            override fun createFromParcel(parcel: Parcel): DebitCard {
                return DebitCard(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DebitCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
