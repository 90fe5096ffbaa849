/*
 * Holds upload fields; orderLogId defaults to 0, while noOfRetries and ocrStatus default to null.
 */
package com.obdetra.android.models.requests

data class NachUploadRequest(
    val proofId: Int?,
    val docPath: String?,
    val noOfRetries:Int? = null,
    val ocrStatus:Boolean? = null,
    val orderLogId:Int? = 0
) : BaseDataRequest()
