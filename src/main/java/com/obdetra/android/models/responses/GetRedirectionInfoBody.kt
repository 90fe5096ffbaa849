package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Not Parcelable, unlike the order-detail models; both fields may be null.
 */
data class GetRedirectionInfoBody(
    @field:ColumnName("redirectionFlag")
    val redirectionFlag: Boolean?,
    @field:ColumnName("redirectionInfo")
    val redirectionInfo: RedirectionInfo?,
)
