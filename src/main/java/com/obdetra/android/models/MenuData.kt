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
) {
    /**
     * The More menu's form: visibleStatus is the switch state, isTransactions shows the divider,
     * isClickable lets the row expand, addBackground gives the row its switch.
     */
    constructor(
        menuName: String,
        image: Int,
        visibleStatus: Boolean = false,
        isTransactions: Boolean,
        isClickable: Boolean,
        addBackground: Boolean = false
    ) : this(menuName, image, visibleStatus, isTransactions, isClickable, showSwitch = addBackground)
}
