/*
 * Pairs a learnId with an Int image value, compared by value.
 */
package com.obdetra.android.models

data class DashLearnData(
    val learnId:String,
    val image:Int
)
