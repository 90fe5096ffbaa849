/*
 * Holds one title and whether a divider is shown with it.
 */
package com.obdetra.android.models

data class AboutUsData(
    val title:String,
    val showDivider:Boolean
)
