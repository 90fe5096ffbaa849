/*
 * Only the request type string is required; journey, skip flag and reason default to null.
 */
package com.obdetra.android.models.requests

data class SkipItrRequest(
    val requestType: String,
    val journeyType: String? = null,
    val skipITR: Boolean? = null,
    val skipReason: String? = null
) : BaseDataRequest()
