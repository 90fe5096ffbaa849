/*
 * Requests card status, with isCheckOffer true unless a caller passes false.
 */
package com.obdetra.android.credit_card.models.request

import com.obdetra.android.models.requests.BaseDataRequest

data class CcCardStatusRequest(
    val isCheckOffer: Boolean = true
) : BaseDataRequest()
