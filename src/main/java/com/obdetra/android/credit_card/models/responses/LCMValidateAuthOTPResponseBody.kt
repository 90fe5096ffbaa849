/*
 * Holds the OTP-validation result, a nullable validated flag and a nullable token, and parcels the
 * three-state Boolean as one or two ints followed by the token string.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LCMValidateAuthOTPResponseBody(
    @SerializedName("isOTPValidated")
    val isOTPValidated: Boolean? = null,
    @SerializedName("validationToken")
    val validationToken: String? = null
):Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null is written as a single 0; otherwise 1 followed by the value
        if (isOTPValidated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, false is written as 1 then 0 and true as 1 then 1, so null stays
            // distinct from false.
            parcel.writeInt(if (isOTPValidated) 1 else 0)
        }
        parcel.writeString(validationToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMValidateAuthOTPResponseBody> {
        override fun createFromParcel(parcel: Parcel): LCMValidateAuthOTPResponseBody {
            // The second readInt runs only when the first is non-zero, so a null flag consumes one
            // int before the token.
            return LCMValidateAuthOTPResponseBody(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LCMValidateAuthOTPResponseBody?> {
            return arrayOfNulls(size)
        }
    }
}
