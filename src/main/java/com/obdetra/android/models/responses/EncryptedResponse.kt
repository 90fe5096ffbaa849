/*
 * Wraps a server reply as a single non-null string field named response.
 */
package com.obdetra.android.models.responses

data class EncryptedResponse(
    val response: String
)
