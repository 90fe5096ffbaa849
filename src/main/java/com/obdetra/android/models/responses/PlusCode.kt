/*
 * Pairs two strings, compound_code and global_code, as plain data.
 */
package com.obdetra.android.models.responses

data class PlusCode(
    val compound_code: String,
    val global_code: String
)
