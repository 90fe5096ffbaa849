/*
 * Holds one key, value and subtext triple mapped from JSON, made Parcelable so it can be passed
 * between Android components.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoanAcknowledgementData(
        @field:SerializedName("key")
        val key: String?,
        @field:SerializedName("value")
        val value: String?,
        @field:SerializedName("subtext")
        val subtext: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * The constructor reads these three strings in this order, so reordering either side swaps the
     * values, while nulls pass through writeString unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(subtext)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanAcknowledgementData> {
        override fun createFromParcel(parcel: Parcel): LoanAcknowledgementData {
            return LoanAcknowledgementData(parcel)
        }

        override fun newArray(size: Int): Array<LoanAcknowledgementData?> {
            return arrayOfNulls(size)
        }
    }
}
