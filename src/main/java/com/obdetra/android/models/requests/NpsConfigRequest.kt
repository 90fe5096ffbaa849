/*
 * Pairs npsModuleName with source, both nullable, without extending BaseDataRequest.
 */
package com.obdetra.android.models.requests

data class NpsConfigRequest(
    val npsModuleName: String?,
    val source: String?
)
