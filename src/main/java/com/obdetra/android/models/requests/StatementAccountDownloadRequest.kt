/*
 * The date range and password flag are nullable and default to null, so any of them may be left
 * out.
 */
package com.obdetra.android.models.requests

data class StatementAccountDownloadRequest(
    val fromDate: String? = null,
    val isPassword: Boolean? = null,
    val toDate: String? = null
) : BaseDataRequest()
