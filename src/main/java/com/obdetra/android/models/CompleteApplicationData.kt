/*
 * Pairs a title with a status string, both immutable and non-null.
 */
package com.obdetra.android.models

data class CompleteApplicationData(
    val title: String,
    val status: String
)
