/*
 * Models the OTP-validation response Gson reads from the SubHeader and
 * LCMValidateAuthOTPResponseBody keys, with Kotlin defaults of empty instances for both parts. It
 * parcels each part behind its own presence flag, header first, and createFromParcel reads them
 * back in that order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LCMValidateAuthOTPResponse(
    @SerializedName("SubHeader")
    val subHeader: ResponseSubHeader? = ResponseSubHeader(),
    @SerializedName("LCMValidateAuthOTPResponseBody")
    val lcmValidateAuthOTPResponseBody: LCMValidateAuthOTPResponseBody? = LCMValidateAuthOTPResponseBody()
):Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable part is preceded by an int marking its presence
        if (subHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subHeader.writeToParcel(parcel, flags)
        }
        if (lcmValidateAuthOTPResponseBody == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lcmValidateAuthOTPResponseBody.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMValidateAuthOTPResponse> {
        override fun createFromParcel(parcel: Parcel): LCMValidateAuthOTPResponse {
            // Each flag is read just before its part's data, so the second readInt runs only after
            // the header is fully consumed. The two checks are written with opposite conditions,
            // but both treat 0 as null.
            return LCMValidateAuthOTPResponse(
                if (parcel.readInt() == 0) null else ResponseSubHeader.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) LCMValidateAuthOTPResponseBody.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<LCMValidateAuthOTPResponse?> {
            return arrayOfNulls(size)
        }
    }
}
