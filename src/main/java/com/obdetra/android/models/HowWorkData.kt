/*
 * Holds a title and description, plus a flag for whether the title is shown.
 */
package com.obdetra.android.models

data class HowWorkData(
    val title: String,
    val description: String,
    val isTitleVisible: Boolean
)
