/*
 * Returns its two card-details responses unchanged as a Pair, first argument first, so two results
 * can travel together as one value, for example through a flow combine.
 */
package com.obdetra.android.credit_card.viewmodels

import app.network.ApiResponse
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain

fun combineCardSummaryResults(
    apiResponse: ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain?>>,
    apiResponse1: ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain?>>
): Pair<ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain?>>,
        ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain?>>> =
    Pair(apiResponse, apiResponse1)
