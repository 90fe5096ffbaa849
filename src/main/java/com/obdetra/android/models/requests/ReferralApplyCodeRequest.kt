/*
 * Wraps an optional ReferCode as referralRequest, null when omitted.
 */
package com.obdetra.android.models.requests

data class ReferralApplyCodeRequest(
    val referralRequest: ReferCode? = null
) : BaseDataRequest()
