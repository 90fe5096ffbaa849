/*
 * Five optional string fields, each defaulting to null, so callers may set any subset.
 */
package com.obdetra.android.models.responses

data class SuspendAndHoldData(
    val documentType: String? = null,
    val action: String? = null,
    val remark: String? = null,
    val reason: String? = null,
    val loanId: String? = null
)
