package com.obdetra.android.models.requests

/** The EPFO details with a phone typed in by hand, filed under the lookup's collation id. */
data class EpfoDetailsRequest(
    val collationId: String?,
    val mobileNumber: String?
) : BaseDataRequest()
