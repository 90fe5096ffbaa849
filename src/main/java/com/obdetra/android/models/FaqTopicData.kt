/*
 * Holds a title; toggling isSelected changes equals and hashCode results.
 */
package com.obdetra.android.models

data class FaqTopicData(
    val title:String,
    var isSelected:Boolean
)
