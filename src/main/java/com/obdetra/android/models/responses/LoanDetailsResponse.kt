/*
 * Wraps a Gson-parsed reply made of a loan details body, a status code and a status message, and
 * makes it Parcelable. The body is written inline through LoanDetailsBody, so the whole nested
 * loan data travels in the same parcel.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoanDetailsResponse(
    @field:SerializedName("body") val body: LoanDetailsBody?,
    @field:SerializedName("statusCode") val statusCode: Int?,
    @field:SerializedName("statusMsg") val statusMsg: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else LoanDetailsBody.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<LoanDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): LoanDetailsResponse {
            return LoanDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoanDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable non-string value gets a 0 or 1 flag first; a statusCode of 200 writes 1 then
     * 200, and a null one writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(body == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
        if(statusCode == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(statusMsg)
    }
}
