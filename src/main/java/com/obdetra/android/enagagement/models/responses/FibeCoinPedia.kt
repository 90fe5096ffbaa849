/*
 * Describes one coin explainer entry made of the strings lottyEnum, subtitle and title, mapped
 * from JSON by Gson, and parcels the three strings in that order.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FibeCoinPedia(
    @field:SerializedName("lottyEnum") val lottyEnum: String,
    @field:SerializedName("subtitle") val subtitle: String,
    @field:SerializedName("title") val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lottyEnum)
        parcel.writeString(subtitle)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FibeCoinPedia> {
        override fun createFromParcel(parcel: Parcel): FibeCoinPedia {
            // The reads follow the written order; since all three are Strings, a reordering would
            // not fail but would silently swap the text fields, and a null read throws at !!.
            return FibeCoinPedia(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FibeCoinPedia?> {
            return arrayOfNulls(size)
        }
    }
}
