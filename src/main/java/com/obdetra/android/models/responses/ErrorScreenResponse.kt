/*
 * Maps an error screen reply to an optional body plus a status code, description and message, each
 * left null when its key is absent.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class ErrorScreenResponse(
    @SerializedName("body") val body: ErrorScreenBody?,
    @SerializedName("statusCode") val statusCode: Int?,
    @SerializedName("statusDes") val statusDes: String?,
    @SerializedName("statusMsg") val statusMsg: String?
)
