/*
 * Holder of an optional merchant id, which extends no base request.
 */
package com.obdetra.android.models.requests

data class Merchant(
    val merchantId: Int? = null
)
