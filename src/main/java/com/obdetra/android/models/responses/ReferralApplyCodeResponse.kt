/*
 * Gson-mapped status result with nullable code, description and message; missing keys stay null.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class ReferralApplyCodeResponse(
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("statusDes")
    val statusDes: String?,
    @SerializedName("statusMsg")
    val statusMsg: String?
)
