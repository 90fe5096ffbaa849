package com.obdetra.android.models.responses

import ga.c_2

/**
 * All four fields are nullable, so callers must handle each one being absent.
 */
data class GetRedirectionInfoResponse(
    @c_2("body")
    val getRedirectionInfoBody: GetRedirectionInfoBody?,
    @c_2("statusCode")
    val statusCode: Int?,
    @c_2("statusMsg")
    val statusMsg: String?,
    @c_2("statusDesc")
    val statusDesc: String?
)
