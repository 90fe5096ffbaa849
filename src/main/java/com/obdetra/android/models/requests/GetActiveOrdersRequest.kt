/*
 * Carries one required source string as a BaseDataRequest subclass.
 */
package com.obdetra.android.models.requests

data class GetActiveOrdersRequest(
    val source: String
) : BaseDataRequest()
