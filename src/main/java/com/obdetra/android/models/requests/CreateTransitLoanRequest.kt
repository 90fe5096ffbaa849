/*
 * Request for creating a transit loan from an OTP, amounts, merchant and product detail. Every
 * field defaults to null.
 */
package com.obdetra.android.models.requests

data class CreateTransitLoanRequest(
    val otpCode: String? = null,
    val downPaymentAmount: Double? = null,
    val loanAmount: Double? = null,
    val merchantId: Int? = null,
    val productDetail: TransitLoanProductDetail? = null,
    val merchantPackageId: Int? = null
) : BaseDataRequest()
