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
    /** The request id to send instead of a new one (kept out of the JSON; requestId carries it). */
    @Transient val sentRequestId: String? = null
) : BaseDataRequest(sentRequestId ?: System.currentTimeMillis().toString()) {

    var aggregatorId: String? = null
    var afii: String? = null

    /** The login's form: the OTP with the install's attribution (aggregator, UTM source, AppsFlyer). */
    constructor(
        templateType: String?, mobileNumber: String?, otpCode: String?,
        aggregatorId: String?, utmSource: String?, appsFlyerId: String?, afii: String?
    ) : this(templateType, mobileNumber, otpCode, utmResource = utmSource, appsflyerId = appsFlyerId) {
        this.aggregatorId = aggregatorId
        this.afii = afii
    }
}
