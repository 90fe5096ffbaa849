/*
 * Request fields for verifying a reference: mobile number, OTP, name, relation and type.
 */
package com.obdetra.android.bean.requestmodels

class VerifyReferenceRequest : BaseRequest() {
    var mobileNumber: String? = null
    var otp: String? = null
    var refName: String? = null
    var refRelation: String? = null
    var type: String? = null
}
