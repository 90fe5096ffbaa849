/*
 * Wraps an optional CcStatusDetailsResponse so it can travel in a Parcel. It writes a presence
 * marker and then passes the value to that class's own parcel code.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

data class CCMainCardStatusResponse (val statusDetailsResponse: CcStatusDetailsResponse?):Parcelable{
    /**
     * A marker of 0 yields null, and any other value reads the nested response.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CcStatusDetailsResponse.CREATOR.createFromParcel(parcel)) {
    }

    // The value is preceded by a marker: 0 when absent, 1 when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (statusDetailsResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statusDetailsResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CCMainCardStatusResponse> {
        override fun createFromParcel(parcel: Parcel): CCMainCardStatusResponse {
            return CCMainCardStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<CCMainCardStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

}
