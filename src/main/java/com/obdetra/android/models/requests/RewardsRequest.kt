package com.obdetra.android.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Each backing field carries SerializedName with a key equal to its own property name.
 */
data class RewardsRequest(
    @field:SerializedName("gameId")
    val gameId: Int,
    @field:SerializedName("sessionId")
    val sessionId: Long
): BaseDataRequest()
