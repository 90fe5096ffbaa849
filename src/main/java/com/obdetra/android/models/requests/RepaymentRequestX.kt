/*
 * Collects every field a repayment or payment call may need in one flat value object, from
 * beneficiary bank details to loan, penalty, offer and student identifiers. Each property is
 * nullable and defaults to null, so callers set only the fields their case needs, using named
 * arguments.
 */
package com.obdetra.android.models.requests

/**
 * Being a data class, copy() can build a changed request while keeping the other fields as they
 * were.
 */
data class RepaymentRequestX(
    val transactionType: String?= null,
    val carrier_id: Int? = null,
    val trans_loan_id: Int? = null,
    val isForFailedtransfer: Boolean? = null,
    val auth_type: String?= null,
    val scAmount: Double?= null,
    val repaymentType: String?= null,
    val beneficiary_name: String? = null,
    val account_number: String?= null,
    val account_type: String?= null,
    val ifsc_code: String?=null,
    val amount: Double?= null,
    val loanAmount: Double?= null,
    val productId: Int?= null,
    val paymentLogId: Int?= null,
    val orderId: String?= null,
    val merchantId: Int?= null,
    val txtInputType: String? = null,
    val studentId: Int? = null,
    val classSectionId: Int? = null,
    val discountApplied: Double? = null,
    val orderAmount: Double? = null,
    val penaltyAmount: Double? = null,
    val lateFees: Double? = null,
    val loanId: Int? = null,
    val paymentModeId: Int? = null,
    val instrumentId: Int? = null,
    val repayAmount: Double? = null,
    val penaltyIds: String? = null,
    val penaltyIdList: List<Int>? = null,
    val isMultipleSchool: Boolean? = null,
    val offerCode: String? = null,
    val offerApplied: Boolean? = null
)
