/*
 * Bundles an optional source and app instance id, both null by default.
 */
package com.obdetra.android.models.requests

data class FibeCardRequest(
    val source: String? = null,
    val appInstanceId: String? = null
) : BaseDataRequest()
