/*
 * Holds one address part's long and short names with its type labels.
 */
package com.obdetra.android.models.responses

data class AddressComponent(
        val long_name : String,
        val short_name : String,
        val types : List<String>
)
