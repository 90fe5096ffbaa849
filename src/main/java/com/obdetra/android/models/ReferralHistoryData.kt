/*
 * Holds a title, a user count as text, and a divider flag.
 */
package com.obdetra.android.models

data class ReferralHistoryData(
    val title: String, val userCount: String, val showDivider: Boolean
)
