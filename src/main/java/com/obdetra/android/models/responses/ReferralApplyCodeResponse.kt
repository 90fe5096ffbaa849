package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Same status fields as ReferralCodeResponse, but not Parcelable.
 */
data class ReferralApplyCodeResponse(
    @ColumnName("statusCode")
    val statusCode: Int?,
    @ColumnName("statusDes")
    val statusDes: String?,
    @ColumnName("statusMsg")
    val statusMsg: String?
)
