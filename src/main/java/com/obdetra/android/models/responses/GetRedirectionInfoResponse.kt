/*
 * Gson maps a JSON reply into this by the serialized names: a redirection body plus status code,
 * message and description, each nullable.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class GetRedirectionInfoResponse(
    @SerializedName("body")
    val getRedirectionInfoBody: GetRedirectionInfoBody?,
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("statusMsg")
    val statusMsg: String?,
    @SerializedName("statusDesc")
    val statusDesc: String?
)
