/*
 * Holds the decoded OTP validation reply under the JSON key LCMValidateAuthOTPResponse and moves
 * it through a Parcel as an int flag followed, only when the flag is 1, by the nested object's own
 * fields.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LCMValidateOTPResponse(
    @SerializedName("LCMValidateAuthOTPResponse")
    val lcmValidateAuthOTPResponse: LCMValidateAuthOTPResponse? = LCMValidateAuthOTPResponse()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag: 0 for null, 1 followed by the nested object
        if (lcmValidateAuthOTPResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written in place without a class name, so createFromParcel must
            // read the flag and then call the nested CREATOR directly.
            lcmValidateAuthOTPResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LCMValidateOTPResponse> {
        override fun createFromParcel(parcel: Parcel): LCMValidateOTPResponse {
            return LCMValidateOTPResponse(
                if (parcel.readInt() == 0) null
                else LCMValidateAuthOTPResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LCMValidateOTPResponse?> {
            return arrayOfNulls(size)
        }
    }
}
