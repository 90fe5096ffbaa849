/*
 * Holds the same length and offset pair as MainTextMatchedSubstring, as a separate type.
 */
package com.obdetra.android.models.responses

data class MatchedSubstring(
	val length: Int,
	val offset: Int
)
