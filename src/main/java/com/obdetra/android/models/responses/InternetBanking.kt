/*
 * Holds two optional message strings, which Gson maps from "hiddenMessage" and "message", and
 * makes them Parcelable.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InternetBanking(
    @field:SerializedName(value = "hiddenMessage")
    val hiddenMessage: String?,
    @field:SerializedName(value = "message")
    val message: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These are written as hiddenMessage and then message. The two readString calls in
        // createFromParcel depend on this order, and a null string comes back as null.
        parcel.writeString(hiddenMessage)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<InternetBanking> {
        override fun createFromParcel(parcel: Parcel): InternetBanking {
            return InternetBanking(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InternetBanking?> {
            return arrayOfNulls(size)
        }
    }
}
