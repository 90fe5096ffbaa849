package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult

/**
 * FLOW COLLECTOR FOR CARD DETAILS
 */
class CardDetailsCollector(
    private val model: CcDashboardViewModel,
    private val requestKey: String
) : FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>> {

    /**
     * Hands the card details result to the view model.
     */
    override suspend fun emit(value: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>) {
        // This only forwards the result; card-details handling lives in dispatchAccountSummary,
        // which receives requestKey as given.
        CcDashboardViewModel.dispatchAccountSummary(model, requestKey, value)
    }
}
