/*
 * Wraps one LCMGenerateAuthOTPRequest under the JSON key LCMGenerateAuthOTPRequest for Gson, and
 * makes the wrapper Parcelable by handing the whole parcel format to the inner request.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LCMGenerateAuthOTPRequestMain(
    @field:SerializedName("LCMGenerateAuthOTPRequest")
    val lcmGenerateAuthOTPRequest: LCMGenerateAuthOTPRequest
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        lcmGenerateAuthOTPRequest.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMGenerateAuthOTPRequestMain> {
        override fun createFromParcel(parcel: Parcel): LCMGenerateAuthOTPRequestMain {
            // Reads back exactly what writeToParcel wrote, with no wrapper flag or extra field, so
            // the inner request is always present and is read from the current parcel position.
            return LCMGenerateAuthOTPRequestMain(LCMGenerateAuthOTPRequest.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LCMGenerateAuthOTPRequestMain?> {
            return arrayOfNulls(size)
        }
    }
}
