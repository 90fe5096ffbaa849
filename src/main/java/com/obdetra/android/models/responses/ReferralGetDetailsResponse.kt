/*
 * Models the top-level referral details reply: Gson maps the body and the three status fields, and
 * the object can travel in a Bundle or Intent as a Parcelable. writeToParcel writes the body as a
 * flag plus nested data, then statusCode as a flag plus an int, then the two strings. Creator
 * reads them back in exactly that order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralGetDetailsResponse(
    @SerializedName("body")
    val body: ReferralGetDetailsBody?,
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("statusDes")
    val statusDes: String?,
    @SerializedName("statusMsg")
    val statusMsg: String?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReferralGetDetailsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ReferralGetDetailsResponse> {
        /**
         * A null statusCode takes one int (0), while a present code such as 200 takes two ints, 1
         * then 200. Reordering any field here or in writeToParcel breaks decoding.
         */
        override fun createFromParcel(parcel: Parcel): ReferralGetDetailsResponse = ReferralGetDetailsResponse(
            if (parcel.readInt() == 0) null else ReferralGetDetailsBody.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ReferralGetDetailsResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(statusDes)
        parcel.writeString(statusMsg)
    }
}
