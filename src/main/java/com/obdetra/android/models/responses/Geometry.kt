/*
 * Maps a location, its type and a viewport; not parcelable.
 */
package com.obdetra.android.models.responses

data class Geometry(val location: Location, val location_type: String, val viewport: Viewport)
