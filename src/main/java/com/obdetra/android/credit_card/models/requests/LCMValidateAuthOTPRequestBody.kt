/*
 * Holds the OTP check fields and writes them to a Parcel as four strings, which createFromParcel
 * reads back in the same order.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import app.context.AppContextHolder
import app.util.DeviceInfo
import com.google.gson.annotations.SerializedName

/**
 * deviceId defaults to DeviceInfo.getAndroidId on the AppContextHolder context, evaluated on each
 * construction that omits it; createFromParcel passes the parceled value instead, even when it is
 * null.
 */
data class LCMValidateAuthOTPRequestBody(

    @SerializedName("cardSerNo")
    val cardSerNo: String?,
    @SerializedName("deviceId")
    val deviceId: String? = DeviceInfo.getAndroidId(AppContextHolder.getContext()),
    @SerializedName("otpReferenceId")
    val otpReferenceId: String,
    @SerializedName("otp")
    val otp: String

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardSerNo)
        parcel.writeString(deviceId)
        parcel.writeString(otpReferenceId)
        parcel.writeString(otp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMValidateAuthOTPRequestBody> {
        override fun createFromParcel(parcel: Parcel): LCMValidateAuthOTPRequestBody {
            // The two nullable fields read back as null if they were written as null; the !! reads
            // hold because otpReferenceId and otp are non-null when written.
            return LCMValidateAuthOTPRequestBody(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LCMValidateAuthOTPRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
