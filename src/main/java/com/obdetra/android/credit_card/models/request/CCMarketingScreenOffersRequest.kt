/*
 * Carries an image resource id and header text as a BaseDataRequest.
 */
package com.obdetra.android.credit_card.models.request

import com.obdetra.android.models.requests.BaseDataRequest

data class CCMarketingScreenOffersRequest(
    val imageResId: Int,
    val header: String
) : BaseDataRequest()
