/*
 * Holds one latitude and longitude pair as two plain doubles.
 */
package com.obdetra.android.models.responses

data class Northeast(
	val lat: Double,
	val lng: Double
)
