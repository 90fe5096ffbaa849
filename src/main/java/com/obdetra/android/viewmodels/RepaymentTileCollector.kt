/*
 * Clears repaymentLoading, then publishes the tile body on status 200. Otherwise it writes the
 * status or error message into fibeCardTitle, the same field the card collector uses for its
 * messages.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentTileBody
import kotlinx.coroutines.flow.FlowCollector

class RepaymentTileCollector(private val model: DashboardViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<RepaymentTileBody>>> {

    override suspend fun emit(result: ApiResult<BaseResponseNew<RepaymentTileBody>>) {
        model.repaymentLoading.value = false

        if (result is ApiResult.SuccessResult) {
            // A null data or status takes the else branch and sets a null title.
            if (result.data?.statusCode == 200) {
                model.repaymentTile.value = result.data?.body
            } else
                model.fibeCardTitle.value = result.data?.statusMsg
        } else if (result is ApiResult.ErrorResult) {
            model.fibeCardTitle.value = result.message
        }
    }
}
