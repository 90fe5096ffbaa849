/*
 * Pairs a length with an offset, both non-null Ints, with no Gson annotations.
 */
package com.obdetra.android.models.responses

data class MainTextMatchedSubstring(
	val length: Int,
	val offset: Int
)
