/*
 * Takes a pair of results, with the account summary first and the last statement second. It
 * forwards each one to the dashboard view model's matching static dispatch together with the key
 * given at construction.
 */
package com.obdetra.android.credit_card.viewmodels

import network.ApiResult
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import kotlinx.coroutines.flow.FlowCollector

class PairCollector(
    private val model: CcDashboardViewModel,
    private val accountKey: String,
    private val statementKey: String,
) : FlowCollector<Pair<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>?>, ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>?>>> {

    override suspend fun emit(
        value: Pair<
            ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>?>,
            ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>?>,
        >,
    ) {
        val (account, statement) = value
        // The account result is dispatched before the statement result, and both are dispatched
        // for every pair, even when either is an error.
        CcDashboardViewModel.dispatchAccountSummary(model, accountKey, account)
        CcDashboardViewModel.dispatchLastStatement(model, statementKey, statement)
    }
}
