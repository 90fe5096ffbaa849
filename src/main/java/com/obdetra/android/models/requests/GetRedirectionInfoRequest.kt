/*
 * Request data holding an optional order id and loan id, both null by default.
 */
package com.obdetra.android.models.requests

data class GetRedirectionInfoRequest(
    val orderId: String? = null,
    val loanId: Int? = null
) : BaseDataRequest()
