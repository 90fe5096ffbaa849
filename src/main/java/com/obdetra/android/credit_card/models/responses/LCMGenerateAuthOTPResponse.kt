/*
 * Pairs a response sub-header with the OTP body and parcels them one after the other, each behind
 * its own 0/1 presence marker. For that reason createFromParcel must read the header's marker and
 * fields before the body's.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LCMGenerateAuthOTPResponse(

    @SerializedName("SubHeader")
    val SubHeader: ResponseSubHeader?,

    @SerializedName("LCMGenerateAuthOTPResponseBody")
    val LCMGenerateAuthOTPResponseBody: LCMGenerateAuthOTPResponseBody?
) : Parcelable {

    /** The sub-header under the name the view models read. */
    @get:JvmName("subHeaderValue")
    val subHeader: ResponseSubHeader? get() = SubHeader

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val header = SubHeader
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        // The body is written after the header's fields, so a missing header leaves only its
        // single 0 ahead of the body's marker.
        val body = LCMGenerateAuthOTPResponseBody
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMGenerateAuthOTPResponse> {
        override fun createFromParcel(parcel: Parcel): LCMGenerateAuthOTPResponse {
            // Kotlin evaluates the arguments left to right, which keeps the header read ahead of
            // the body; the two tests differ in form, but both treat 0 as absent.
            return LCMGenerateAuthOTPResponse(
                if (parcel.readInt() == 0) null else ResponseSubHeader.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) LCMGenerateAuthOTPResponseBody.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<LCMGenerateAuthOTPResponse?> {
            return arrayOfNulls(size)
        }
    }
}
