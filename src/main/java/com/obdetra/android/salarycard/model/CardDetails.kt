/*
 * Immutable holder of four nullable card strings, and as a data class its equality compares all
 * four.
 */
package com.obdetra.android.salarycard.model

data class CardDetails(
    val cardNo: String?,
    val name: String?,
    val expiry: String?,
    val cvv: String?
)
