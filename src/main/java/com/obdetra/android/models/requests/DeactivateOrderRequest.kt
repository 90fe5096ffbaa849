/*
 * Request model holding a single required integer order value log id.
 */
package com.obdetra.android.models.requests

data class DeactivateOrderRequest(
    val orderValueLogId: Int
) : BaseDataRequest()
