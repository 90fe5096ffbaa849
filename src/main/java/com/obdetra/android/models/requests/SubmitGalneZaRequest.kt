/*
 * Journey type and reason id must be passed though they may be null; only input defaults to null.
 */
package com.obdetra.android.models.requests

data class SubmitGalneZaRequest(
    val journeyType: String?,
    val reasonId: String?,
    val input: String? = null
): BaseDataRequest()
