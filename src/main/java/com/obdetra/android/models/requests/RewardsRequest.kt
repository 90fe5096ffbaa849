package com.obdetra.android.models.requests

import ga.c_2

/**
 * Each backing field carries c_2 with a key equal to its own property name.
 */
data class RewardsRequest(
    @field:c_2("gameId")
    val gameId: Int,
    @field:c_2("sessionId")
    val sessionId: Long
): BaseDataRequest()
