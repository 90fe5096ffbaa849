/*
 * Pairs a SubHeader with the LCM auth OTP request body for JSON through Gson and for transport in
 * a Parcel, in the same way as the EMI request wrapper. writeToParcel has each part write itself
 * in turn, and createFromParcel passes the same Parcel to each part's CREATOR. Both must keep the
 * header-then-body order, or the body would read the header's data.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LCMGenerateAuthOTPRequest(
    @SerializedName("SubHeader")
    val subHeader: SubHeader,
    @SerializedName("LCMGenerateAuthOTPRequestBody")
    val lcmGenerateAuthOTPRequestBody: LCMGenerateAuthOTPRequestBody
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subHeader.writeToParcel(parcel, flags)
        lcmGenerateAuthOTPRequestBody.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LCMGenerateAuthOTPRequest> {
        override fun createFromParcel(parcel: Parcel): LCMGenerateAuthOTPRequest {
            return LCMGenerateAuthOTPRequest(
                SubHeader.CREATOR.createFromParcel(parcel),
                LCMGenerateAuthOTPRequestBody.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LCMGenerateAuthOTPRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LCMGenerateAuthOTPRequest> = Creator()
    }
}
