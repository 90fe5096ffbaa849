package com.obdetra.android.models.responses

/**
 * Latitude and longitude pair; both values are required, never null.
 */
data class Southwest(
    val lat: Double,
    val lng: Double
)
