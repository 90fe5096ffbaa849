/*
 * Wraps a CaptchaResponse so it can be parcelled, delegating both ways to CaptchaResponse's own
 * parcel format.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class GetCaptchaResponse(

    val captchaResponse: CaptchaResponse

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // No presence flag is written, so this relies on the non-null field type.
            captchaResponse.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {

        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetCaptchaResponse> {
        /**
         * Reads with no leading flag, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): GetCaptchaResponse {
            return GetCaptchaResponse(
                CaptchaResponse.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<GetCaptchaResponse?> {
            return arrayOfNulls<GetCaptchaResponse?>(size)
        }
    }

}
