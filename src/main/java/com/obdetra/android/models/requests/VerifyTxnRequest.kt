/*
 * Describes a transaction check. Callers must pass requestType and journeyType, which may be null,
 * and every other field defaults to null.
 */
package com.obdetra.android.models.requests

data class VerifyTxnRequest(
    val requestType: String,
    val esTransactionId: String? = null,
    val perfiosTransactionId: String? = null,
    val journeyType: String?,
    val verifyStatusFromPerfios: String? = null,
    val cancel: Boolean? = null,
    val errorCode: Int? = null,
    val attemptNumber: Int? = null
) : BaseDataRequest()
