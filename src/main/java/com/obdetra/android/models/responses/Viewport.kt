/*
 * Pairs the northeast and southwest values, both declared non-null.
 */
package com.obdetra.android.models.responses

data class Viewport(
    val northeast: Northeast,
    val southwest: Southwest
)
