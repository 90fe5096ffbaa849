package com.obdetra.android.enagagement.models

/**
 * Pairs a nullable type string with an untyped nullable item.
 */
data class EngagementDashboardData(
        var itemType: String?,
        var item: Any?
)
