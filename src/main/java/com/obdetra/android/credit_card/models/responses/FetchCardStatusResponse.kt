/*
 * Holds one card status string and lets Android pass it between components by writing it into a
 * Parcel and rebuilding it from one.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

data class FetchCardStatusResponse(val cardStatus: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cardStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FetchCardStatusResponse> {
            override fun createFromParcel(parcel: Parcel): FetchCardStatusResponse {
                // The single string read here is the one writeToParcel wrote, and since cardStatus
                // is non-null that write never stores null; the !! throws if a null comes back
                // anyway.
                return FetchCardStatusResponse(parcel.readString()!!,)
            }

            override fun newArray(size: Int): Array<FetchCardStatusResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
