/*
 * Request body pairing a loan id with a numeric cancellation reason code and its text.
 */
package com.obdetra.android.models.requests

data class SubmitLoanCancelReason(
    val loanId: String,
    val reasonCode: Int,
    val reason: String
) : BaseDataRequest()
