/*
 * Carries bank details, a status and the ctaMsg text, all non-null.
 */
package com.obdetra.android.models

data class AutoDebitData (
    val bankDetails:String,
    val status:String,
    val ctaMsg: String
    )
