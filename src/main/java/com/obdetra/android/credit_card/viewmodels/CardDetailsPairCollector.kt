/*
 * Consumes a flow of paired results and passes each half to the view model, under the key fixed at
 * construction. The first result in each pair is for card details and the second is for the
 * statement.
 */
package com.obdetra.android.credit_card.viewmodels

import network.ApiResult
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import kotlinx.coroutines.flow.FlowCollector

internal class CardDetailsPairCollector(
    private val viewModel: CcLimitDetailsViewModel,
    private val cardDetailsKey: String,
    private val statementKey: String
) : FlowCollector<Pair<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>, ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>> {
    override suspend fun emit(value: Pair<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>, ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>) {
        val (cardDetailsResult, statementResult) = value
        // Both halves are forwarded unconditionally, card details first, without checking whether
        // either result is an error.
        viewModel.forwardCardDetailsResult(cardDetailsKey, cardDetailsResult)
        viewModel.forwardStatementResult(statementKey, statementResult)
    }
}
