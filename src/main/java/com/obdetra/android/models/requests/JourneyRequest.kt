package com.obdetra.android.models.requests

/**
 * journeyType is non-null and has no default, so every request must name one.
 */
data class JourneyRequest(
    val journeyType : String,
) : BaseDataRequest()
