package com.obdetra.android.models.responses

import ga.c_2

/**
 * statusCode is Int?, so a missing code stays distinct from any numeric value.
 */
data class ErrorScreenResponse(
    @c_2("body") val body: ErrorScreenBody?,
    @c_2("statusCode") val statusCode: Int?,
    @c_2("statusDes") val statusDes: String?,
    @c_2("statusMsg") val statusMsg: String?
)
