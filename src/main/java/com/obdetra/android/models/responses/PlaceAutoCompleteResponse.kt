/*
 * Groups a list of predictions with a status string and an error message.
 */
package com.obdetra.android.models.responses

data class PlaceAutoCompleteResponse(
    val predictions: List<Prediction>,
    val status: String,
    val error_message: String
)
