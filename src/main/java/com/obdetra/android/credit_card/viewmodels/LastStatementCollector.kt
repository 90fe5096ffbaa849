/*
 * Forwards each last-statement result a flow emits to CcDashboardViewModel.dispatchLastStatement,
 * paired with the request id given at construction; the view model does all of the handling.
 */
package com.obdetra.android.credit_card.viewmodels

import network.ApiResult
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import kotlinx.coroutines.flow.FlowCollector

internal class LastStatementCollector(
    private val viewModel: CcDashboardViewModel, private val serverRequestUUID: String
) : FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>> {

    override suspend fun emit(result: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>) {
        viewModel.dispatchLastStatement(serverRequestUUID, result)
    }

}
