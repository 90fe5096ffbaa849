/*
 * Holds optional repaymentRequest and upiRequest, each defaulting to null when omitted.
 */
package com.obdetra.android.models.requests

data class PaymentServiceRequest(

    val repaymentRequest: RepaymentRequestX? = null,
    val upiRequest: UpiRequest? = null

) : BaseDataRequest()
