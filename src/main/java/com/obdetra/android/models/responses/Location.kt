/*
 * Holds a latitude and longitude pair as a value with structural equality.
 */
package com.obdetra.android.models.responses

data class Location(val lat: Double, val lng: Double)
