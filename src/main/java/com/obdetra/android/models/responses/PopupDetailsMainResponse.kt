/*
 * Wraps one PopUpDetails and parcels it by handing off to that object's own write and read, adding
 * no data of its own.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class PopupDetailsMainResponse(
    val popupDetailsDto: PopUpDetails
):Parcelable {
    /**
     * Reads the nested object straight from the same parcel, which matches what writeToParcel
     * writes through popupDetailsDto.
     */
    constructor(parcel: Parcel) : this(
        PopUpDetails.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        popupDetailsDto.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupDetailsMainResponse> {
        override fun createFromParcel(parcel: Parcel): PopupDetailsMainResponse {
            return PopupDetailsMainResponse(parcel)
        }

        override fun newArray(size: Int): Array<PopupDetailsMainResponse?> {
            return arrayOfNulls(size)
        }
    }
}
