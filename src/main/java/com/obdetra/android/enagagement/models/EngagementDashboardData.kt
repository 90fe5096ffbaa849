/*
 * Holds a dashboard entry's type string and an untyped item. The property setters are renamed for
 * the JVM so that they do not clash with the explicit setItemType and setItem.
 */
package com.obdetra.android.enagagement.models

data class EngagementDashboardData(
        @set:JvmName("updateItemType") var itemType: String?,
        @set:JvmName("updateItem") var item: Any?
) {
    fun setItemType(itemType: String?) {
        this.itemType = itemType
    }

    fun setItem(item: Any?) {
        this.item = item
    }
}
