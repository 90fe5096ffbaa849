/*
 * Request for creating a loan, built on BaseDataRequest. Every field is nullable and defaults to
 * null, so callers name only the values they have.
 */
package com.obdetra.android.models.requests

data class CreateLoanRequest(
    val orderValueLogId: Int? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val duration: Int? = null,
    val merchant: Merchant? = null,
    val rzpPaymentId: String? = null,
    val source: String? = null,
    val merchantPackageId: Int? = null,
    val customerToken: Long? = null
) : BaseDataRequest()
