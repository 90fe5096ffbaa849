/*
 * Wraps one required string payload in a BaseDataRequest subtype.
 */
package com.obdetra.android.models.requests

data class SaveBelraBexDataRequest(
    val belraBexData: String
): BaseDataRequest()
