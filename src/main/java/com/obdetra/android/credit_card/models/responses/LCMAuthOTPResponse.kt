/*
 * Wraps the nullable OTP-generation response from the "LCMGenerateAuthOTPResponse" key so it can
 * be parceled, using a 0/1 marker ahead of the nested object.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LCMAuthOTPResponse(
    @SerializedName("LCMGenerateAuthOTPResponse")
    val LCMGenerateAuthOTPResponse: LCMGenerateAuthOTPResponse?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Held in a local val so the null check smart-casts and the property is read only once.
        val response = LCMGenerateAuthOTPResponse
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMAuthOTPResponse> {
        override fun createFromParcel(parcel: Parcel): LCMAuthOTPResponse {
            // A 0 marker yields null without reading further; otherwise the nested creator
            // consumes the fields that follow.
            return LCMAuthOTPResponse(
                if (parcel.readInt() == 0) null else LCMGenerateAuthOTPResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LCMAuthOTPResponse?> {
            return arrayOfNulls(size)
        }
    }
}
