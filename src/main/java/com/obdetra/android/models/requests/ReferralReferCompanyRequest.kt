/*
 * Wraps an optional ReferralReferCompany as referralRequest, null when omitted.
 */
package com.obdetra.android.models.requests

data class ReferralReferCompanyRequest(
    val referralRequest: ReferralReferCompany? = null
) : BaseDataRequest()
