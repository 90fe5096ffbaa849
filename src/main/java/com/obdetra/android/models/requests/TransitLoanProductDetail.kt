/*
 * Names a product and its repayment count. Both default to null.
 */
package com.obdetra.android.models.requests

data class TransitLoanProductDetail(
	val productId: Int? = null,
	val noOfRepayment: Int? = null
)
