/*
 * Request data holding an optional account number, null by default.
 */
package com.obdetra.android.models.requests

data class LoanDetailsRequest(
    val accountNo: String? = null
) : BaseDataRequest()
