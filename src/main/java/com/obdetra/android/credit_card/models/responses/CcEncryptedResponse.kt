/*
 * Holds a response made of four parts, each kept as a plain string.
 */
package com.obdetra.android.credit_card.models.responses

data class CcEncryptedResponse(
    val Data: String,
    val Risk: String,
    val Links: String,
    val Meta: String
)
