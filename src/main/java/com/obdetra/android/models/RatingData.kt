/*
 * Holds a rating string, two mutable Int background values and a rated flag.
 */
package com.obdetra.android.models

data class RatingData(
        val rating: String,
        var viewBgColor: Int,
        var itemBgColor: Int,
        var isRated: Boolean
)
