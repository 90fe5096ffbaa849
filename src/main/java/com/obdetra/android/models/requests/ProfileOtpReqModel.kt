package com.obdetra.android.models.requests

import ga.c_2

/**
 * All four values are optional strings; ProfileOtpReqModel() is valid.
 */
data class ProfileOtpReqModel(
    @c_2("mobileNumber") val mobileNumber: String? = null,
    @c_2("otpCode") val otpCode: String? = null,
    @c_2("reqType") val reqType: String? = null,
    @c_2("templateType") val templateType: String? = null
)
