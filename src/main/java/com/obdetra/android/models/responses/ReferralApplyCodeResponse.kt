package com.obdetra.android.models.responses

import serialization.ColumnName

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
