/*
 * Wraps an item of any type with an optional itemType tag.
 */
package com.obdetra.android.models

data class DashboardData(
    val itemType:String?,
    var item:Any?
    )
