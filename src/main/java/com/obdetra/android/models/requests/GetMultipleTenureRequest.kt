/*
 * Identifies an order by a string id plus integer merchant and value-log ids.
 */
package com.obdetra.android.models.requests

data class GetMultipleTenureRequest(
    val orderId: String,
    val merchantId: Int,
    val orderValueLogId: Int
) : BaseDataRequest()
