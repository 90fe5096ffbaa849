package com.obdetra.android.models.requests

/**
 * Names the journey by journeyType, or a started journey by journeyId (the video KYC id); the one
 * left null is not sent.
 */
data class JourneyRequest(
    val journeyType : String? = null,
    val journeyId : String? = null,
) : BaseDataRequest()
