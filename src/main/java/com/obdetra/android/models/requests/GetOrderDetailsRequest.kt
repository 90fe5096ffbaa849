/*
 * Only selectedTenure is mutable and optional, so it can be set after construction.
 */
package com.obdetra.android.models.requests

data class GetOrderDetailsRequest(
    val source: String,
    val checkoutMode: String,
    val orderValueLogId: Int,
    var selectedTenure : Int? = null
) : BaseDataRequest()
