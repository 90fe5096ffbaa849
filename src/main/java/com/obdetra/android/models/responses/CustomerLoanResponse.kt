/*
 * Holds a loan response that Gson fills from the JSON keys body, statusCode and statusMsg, and
 * lets it travel through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order (body, statusCode, statusMsg), because a Parcel is read back strictly
 * in sequence.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomerLoanResponse(
    @field:SerializedName("body")
    val body: CustomerLoanBody?,
    @field:SerializedName("statusCode")
    val statusCode: Int?,
    @field:SerializedName("statusMsg")
    val statusMsg: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
        // Example: a statusCode of 200 is written as the ints 1, 200, while null is written as the
        // single int 0, so the reader skips the second read.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(statusMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerLoanResponse> {
            override fun createFromParcel(parcel: Parcel): CustomerLoanResponse {
                // Arguments are evaluated left to right, so each flag is read just before the
                // value it guards.
                return CustomerLoanResponse(
                    if (parcel.readInt() == 0) null else CustomerLoanBody.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CustomerLoanResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
