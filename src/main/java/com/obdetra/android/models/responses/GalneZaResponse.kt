/*
 * Wraps the list of reason entries that Gson reads from the JSON key galneZa.
 */
package com.obdetra.android.models.responses

data class GalneZaResponse(
        val galneZa: ArrayList<GalneZaReasons>
)
