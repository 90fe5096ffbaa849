/*
 * Plain holder for a submit result's status code, description and message.
 */
package com.obdetra.android.models.responses

data class NpsSubmitResponse (
    val statusCode: Int?,
    val statusDesc: String?,
    val statusMsg: String?
)
