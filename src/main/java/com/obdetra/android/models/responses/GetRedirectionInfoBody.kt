/*
 * Gson model pairing a redirection flag with nullable RedirectionInfo; unlike its neighbours it is
 * not Parcelable.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class GetRedirectionInfoBody(
    @field:SerializedName("redirectionFlag")
    val redirectionFlag: Boolean?,
    @field:SerializedName("redirectionInfo")
    val redirectionInfo: RedirectionInfo?,
)
