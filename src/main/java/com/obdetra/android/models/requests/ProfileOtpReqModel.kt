/*
 * Carries the mobile number, OTP code, request type and template type for an OTP request. Each
 * value is optional and defaults to null.
 */
package com.obdetra.android.models.requests

import com.google.gson.annotations.SerializedName

data class ProfileOtpReqModel(
    @SerializedName("mobileNumber") val mobileNumber: String? = null,
    @SerializedName("otpCode") val otpCode: String? = null,
    @SerializedName("reqType") val reqType: String? = null,
    @SerializedName("templateType") val templateType: String? = null
)
