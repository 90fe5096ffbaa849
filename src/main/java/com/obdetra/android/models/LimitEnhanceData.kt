/*
 * Holds the selected answer for a fixed question id, with a changeable enable flag.
 */
package com.obdetra.android.models

data class LimitEnhanceData(
    val questionId: Int,
    var selectedAns: String,
    var isEnable: Boolean,
)
