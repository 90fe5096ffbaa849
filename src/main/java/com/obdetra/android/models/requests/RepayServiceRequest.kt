package com.obdetra.android.models.requests

/**
 * Every field defaults to null: each repay-service event (repayService, transactionStatus,
 * downpaymentStatus, the down payment auth) sends only the fields it names.
 */
data class RepayServiceRequest(
    val journeyType: String? = null,
    val requestType: String? = null,
    val paymentMethod: String? = null,
    val amount: Double? = null,
    val razorpayid: String? = null,
    val isDownpayment: Boolean? = null,
    val journey: String? = null,
    val event: String? = null,
    val paymentType: String? = null,
    val totalOutstanding: Double? = null,
    val orderId: String? = null,
    val event_state: String? = null,
    val event_type: String? = null,
    val downpayment_id: String? = null,
    val payment_reference: String? = null,
    val inputTypes: String? = null,
    val flow: String? = null,
    val paymentModeId: String? = null,
    val fibePlan: Boolean? = null,
) : BaseDataRequest()
