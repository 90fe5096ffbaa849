/*
 * Wraps the request under the top-level LCMValidateAuthOTPRequest key, so Gson output nests
 * SubHeader and body one level deeper. Its parcel form adds nothing of its own: four header
 * strings, then four body strings.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LCMValidateAuthOTPRequestMain(
    @SerializedName("LCMValidateAuthOTPRequest")
    val lcmValidateAuthOTPRequest: LCMValidateAuthOTPRequest
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delegates entirely, so the parcel layout equals the inner request's.
        lcmValidateAuthOTPRequest.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMValidateAuthOTPRequestMain> {
        override fun createFromParcel(parcel: Parcel): LCMValidateAuthOTPRequestMain {
            return LCMValidateAuthOTPRequestMain(
                LCMValidateAuthOTPRequest.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LCMValidateAuthOTPRequestMain?> {
            return arrayOfNulls(size)
        }
    }
}
