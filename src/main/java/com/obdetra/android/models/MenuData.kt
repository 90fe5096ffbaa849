package com.obdetra.android.models

/**
 * isChecked is mutable and part of equals/hashCode, so toggling it changes equality.
 */
data class MenuData(
    val menuName: String,
    val image: Int,
    var isChecked: Boolean = false,
    val showDivider: Boolean,
    val expandItem: Boolean,
    val isBgWhite: Boolean = true,
    val showSwitch : Boolean = false
)
