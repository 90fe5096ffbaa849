/*
 * Wraps two card-details ApiResult values into a Pair in argument order, without inspecting or
 * changing either, so both can be passed on as one value.
 */
package com.obdetra.android.credit_card.viewmodels

import network.ApiResult
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain

fun summaryPair(
    request1: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>,
    request2: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>
): Pair<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>, ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>> {
    return Pair(request1, request2)
}
