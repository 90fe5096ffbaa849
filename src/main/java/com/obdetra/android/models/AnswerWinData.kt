/*
 * Holds a question, four answer texts and a mutable isSelected flag.
 */
package com.obdetra.android.models

data class AnswerWinData(
    val question:String,
    val ans1:String,
    val ans2:String,
    val ans3:String,
    val ans4:String,
    var isSelected:Boolean
)
