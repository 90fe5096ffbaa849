/*
 * Request data whose proofId and docPath must be given, though either may be null, while policy_no
 * and merchantID default to null.
 */
package com.obdetra.android.models.requests

data class InternalOcrRequest(
    val proofId: Int?,
    val docPath: String?,
    val policy_no: String? = null,
    val merchantID: Int? = null,
) : BaseDataRequest()
