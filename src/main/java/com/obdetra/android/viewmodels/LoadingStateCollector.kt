/*
 * Ends offline PDF loading for each emitted result, then sets recordsState to true, so observers
 * learn the request finished whatever its outcome. The response body is never read.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class LoadingStateCollector(
    private val viewModel: BankStatementViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject>>) {
        viewModel.offlinePdfLoading.value = false

        // Success and error both mark the records state as ready.
        when (value) {
            is ApiResult.SuccessResult -> {
                viewModel.recordsState.value = true
            }
            is ApiResult.ErrorResult -> {
                viewModel.recordsState.value = true
            }
        }
    }
}
