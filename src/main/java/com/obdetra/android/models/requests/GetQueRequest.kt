/*
 * journeyType can be reassigned but appInstanceId cannot, and both default to null.
 */
package com.obdetra.android.models.requests

data class GetQueRequest(
    var journeyType: String? = null,
    val appInstanceId : String? = null
): BaseDataRequest()
