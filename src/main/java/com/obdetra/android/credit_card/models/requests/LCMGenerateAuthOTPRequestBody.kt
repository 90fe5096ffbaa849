/*
 * Carries the card serial number, device id and an OTP reference id for the auth OTP request, and
 * fills the last two from defaults when a caller leaves them out. No SerializedName is set, so
 * Gson uses the property names as JSON keys.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import app.context.AppContextHolder
import app.util.DeviceInfo
import app.util.truncateTo

data class LCMGenerateAuthOTPRequestBody(
    val cardSerNo: String?,
    val deviceId: String? = DeviceInfo.getAndroidId(AppContextHolder.getAppContext()),
    val otpReferenceId: String = System.currentTimeMillis().toString().truncateTo(25)
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardSerNo)
        parcel.writeString(deviceId)
        parcel.writeString(otpReferenceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LCMGenerateAuthOTPRequestBody> {
        override fun createFromParcel(parcel: Parcel): LCMGenerateAuthOTPRequestBody {
            // Passing all three values in keeps the deviceId and otpReferenceId that were stored
            // in the Parcel, so the defaults are not worked out again. Only otpReferenceId is
            // forced to be non-null with !!, so a null deviceId is allowed through.
            return LCMGenerateAuthOTPRequestBody(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LCMGenerateAuthOTPRequestBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LCMGenerateAuthOTPRequestBody> = Creator()
    }
}
