/*
 * Handles one request result. emit clears proceedLoading, then sets hasConsent to true for both
 * success and error results, so hasConsent ends true whichever of the two arrives. Any other
 * result type changes only the loading flag.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class LimitEnhanceLoadingCollector(
    private val viewModel: LimitEnhanceViewModel
) : FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject>>) {
        viewModel.proceedLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> {
                viewModel.hasConsent.value = true
            }
            is ApiResult.ErrorResult -> {
                viewModel.hasConsent.value = true
            }
            else -> {}
        }
    }
}
