/*
 * Holds one option's value and a mutable flag marking it selected.
 */
package com.obdetra.android.models

data class NpsSelectionData(
        val value: String,
        var isSelected: Boolean
)
