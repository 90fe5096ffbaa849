package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Status-only response where every field is nullable and nothing is parcelled.
 */
data class ReferralReferCompanyResponse(
    @ColumnName("statusCode")
    val statusCode: Int?,
    @ColumnName("statusDes")
    val statusDes: String?,
    @ColumnName("statusMsg")
    val statusMsg: String?
)
