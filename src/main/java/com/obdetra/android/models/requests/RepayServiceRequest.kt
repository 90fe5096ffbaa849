package com.obdetra.android.models.requests

/**
 * requestType is the only required non-null field; journeyType must be passed explicitly.
 */
data class RepayServiceRequest(
    val journeyType: String?,
    val requestType: String,
    val paymentMethod: String? = null,
    val amount: Double? = null,
    val razorpayid: String? = null,
    val isDownpayment: Boolean? = null,
) : BaseDataRequest()
