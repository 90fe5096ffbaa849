/*
 * Carries a referral code status response parsed by Gson and lets it pass between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree on field
 * order: presence marker and code, then description, then message.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralCodeResponse(
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("statusDes")
    val statusDes: String?,
    @SerializedName("statusMsg")
    val statusMsg: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nullable status code follows
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        // The strings need no marker because writeString accepts null and readString returns it.
        parcel.writeString(statusDes)
        parcel.writeString(statusMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralCodeResponse> = object : Parcelable.Creator<ReferralCodeResponse> {
            override fun createFromParcel(parcel: Parcel): ReferralCodeResponse {
                // Reads in the write order; a marker of 0 yields a null code without reading
                // another int, while code 200 arrives as the ints 1 then 200.
                return ReferralCodeResponse(
                        if (parcel.readInt() == 0) null
                        else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString())
            }

            // Android uses this to build arrays of this type, with every slot starting as null.
            override fun newArray(size: Int): Array<ReferralCodeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
