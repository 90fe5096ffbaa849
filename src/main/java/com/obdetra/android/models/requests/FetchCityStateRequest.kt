/*
 * Holds an optional pincode that defaults to null, with no base request class.
 */
package com.obdetra.android.models.requests

data class FetchCityStateRequest(
    val pincode : String? = null
)
