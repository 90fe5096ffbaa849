/*
 * Carries the OTP result fields: a validation token, a nullable generated flag and a reference id.
 * It parcels them in a fixed order of string, flag block, string.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LCMGenerateAuthOTPResponseBody(

    @SerializedName("validationToken")
    val validationToken: String? = null,

    @SerializedName("isOTPGenerated")
    val isOTPGenerated: Boolean? = null,

    @SerializedName("otpReferenceId")
    val otpReferenceId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(validationToken)
        // Nullable boolean: 0 for null, else 1 followed by the value as 0/1
        val isOTPGenerated = this.isOTPGenerated
        // Null writes just one 0, because value stays 0 and only the final writeInt emits it; true
        // writes 1 then 1, and false writes 1 then 0.
        val value: Int
        if (isOTPGenerated == null) {
            value = 0
        } else {
            parcel.writeInt(1)
            value = if (isOTPGenerated) 1 else 0
        }
        parcel.writeInt(value)
        parcel.writeString(otpReferenceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMGenerateAuthOTPResponseBody> {
        override fun createFromParcel(parcel: Parcel): LCMGenerateAuthOTPResponseBody {
            return LCMGenerateAuthOTPResponseBody(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LCMGenerateAuthOTPResponseBody?> {
            return arrayOfNulls(size)
        }
    }
}
