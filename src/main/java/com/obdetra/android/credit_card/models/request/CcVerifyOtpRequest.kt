/*
 * Holds only a token value and its reference id as a BaseDataRequest.
 */
package com.obdetra.android.credit_card.models.request

import com.obdetra.android.models.requests.BaseDataRequest

data class CcVerifyOtpRequest(
    val tokenValue: String,
    val tokenReferenceId: String,
) : BaseDataRequest()
