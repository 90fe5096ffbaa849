/*
 * Pairs a pspLink with a pspName as two non-null strings, without parcel support.
 */
package com.obdetra.android.models.responses

data class PspAppData(
    val pspLink: String,
    val pspName: String
)
