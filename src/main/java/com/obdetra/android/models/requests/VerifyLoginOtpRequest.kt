package com.obdetra.android.models.requests

/**
 * Only source has a non-null default, "ANDROID"; every other field defaults to null.
 */
data class VerifyLoginOtpRequest(
    var templateType: String? = null,
    var mobileNumber: String? = null,
    var otpCode: String? = null,
    var mbAdvId: String? = null,
    var gcmId: String? = null,
    var source: String = "ANDROID",
    val utmResource: String? = null,
    val emailId: String? = null,
    val appsflyerId: String? = null,
    val appInstanceId: String? = null,
    requestId: String? = null
) : BaseDataRequest(requestId ?: System.currentTimeMillis().toString())
