/*
 * Groups a required main text, its matched-substring list and an optional secondary text.
 */
package com.obdetra.android.models.responses

data class StructuredFormatting(
    val main_text: String,
    val main_text_matched_substrings: List<MainTextMatchedSubstring>,
    val secondary_text: String?
)
