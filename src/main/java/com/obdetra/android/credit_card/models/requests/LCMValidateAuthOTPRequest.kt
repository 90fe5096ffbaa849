/*
 * Nests a SubHeader and an OTP body under Gson keys and passes both through an Android Parcel by
 * delegating to each part's own methods. The parts' fields lie back to back in the parcel with no
 * marker between them, so writing and reading must visit them in the same order.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Pairs the SubHeader with the OTP body. SerializedName keys give the serialized field names.
 */
data class LCMValidateAuthOTPRequest(
    @SerializedName("SubHeader")
    val subHeader: SubHeader,
    @SerializedName("LCMValidateAuthOTPRequestBody")
    val lcmValidateAuthOTPRequestBody: LCMValidateAuthOTPRequestBody
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Header strings go first to match createFromParcel, which rebuilds SubHeader before the
        // body.
        subHeader.writeToParcel(parcel, flags)
        lcmValidateAuthOTPRequestBody.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMValidateAuthOTPRequest> {
        override fun createFromParcel(parcel: Parcel): LCMValidateAuthOTPRequest {
            return LCMValidateAuthOTPRequest(
                SubHeader.CREATOR.createFromParcel(parcel),
                LCMValidateAuthOTPRequestBody.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LCMValidateAuthOTPRequest?> {
            return arrayOfNulls(size)
        }
    }
}
