/*
 * Six nullable mutable strings, each defaulting to null, so callers may set any subset.
 */
package com.obdetra.android.models.requests

data class DigiLockerRequest(
    var code: String? = null, var grant_type: String? = null,
    var client_id: String? = null, var client_secret: String? = null,
    var redirect_uri: String? = null, var journeyType: String? = null
) : BaseDataRequest()
