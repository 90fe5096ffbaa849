/*
 * Immutable holder of one result's address parts, location, identifiers and types; every property
 * is non-null.
 */
package com.obdetra.android.models.responses

data class Result(
    val address_components: List<AddressComponent>,
    val formatted_address: String,
    val geometry: Geometry,
    val place_id: String,
    val plus_code: PlusCode,
    val types: List<String>
)
