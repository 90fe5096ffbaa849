/*
 * Models a status-only reply mapped by Gson. All fields are nullable, so JSON keys that are absent
 * stay null.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class ReferralReferCompanyResponse(
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("statusDes")
    val statusDes: String?,
    @SerializedName("statusMsg")
    val statusMsg: String?
)
