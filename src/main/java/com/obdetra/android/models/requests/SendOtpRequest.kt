package com.obdetra.android.models.requests

/**
 * Every field is mutable with a default. A first send needs only the fields it uses, and
 * isResendOtp stays false.
 */
data class SendOtpRequest(
    var templateType: String? = null,
    var journeyType: String? = null,
    var mobileNumber: String? = null,
    var emailId: String? = null,
    var isResendOtp: Boolean = false,
    var txnAmount: Double? = null
) : BaseDataRequest() {

    /** The login's form: the number and whether this is a resend. */
    constructor(templateType: String?, mobileNo: String?, isResend: Boolean) :
        this(templateType, mobileNumber = mobileNo, isResendOtp = isResend)
}
