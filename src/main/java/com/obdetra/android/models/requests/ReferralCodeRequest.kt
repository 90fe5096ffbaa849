/*
 * Wraps an optional ReferralRequest as referralRequest, null when omitted.
 */
package com.obdetra.android.models.requests

data class ReferralCodeRequest(
    val referralRequest: ReferralRequest? = null
) : BaseDataRequest()
