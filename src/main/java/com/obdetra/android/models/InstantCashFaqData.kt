/*
 * Pairs a question with its answer; only isSelected can change after creation.
 */
package com.obdetra.android.models

data class InstantCashFaqData(
    val question: String,
    val answer: String,
    var isSelected: Boolean
)
