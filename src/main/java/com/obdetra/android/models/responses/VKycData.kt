/*
 * Carries four optional text values that Gson fills from the JSON keys named in SerializedName,
 * and that can travel between Android components through a Parcel.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VKycData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("primaryCTA")
    val primaryCTA: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any of the four strings may be null; the Creator reads them back in this same order, so
        // reordering either side swaps the values.
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(hint)
        parcel.writeString(primaryCTA)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VKycData> {
        override fun createFromParcel(parcel: Parcel): VKycData {
            return VKycData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VKycData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android's Parcelable lookup requires this static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VKycData> = Creator()
    }
}
