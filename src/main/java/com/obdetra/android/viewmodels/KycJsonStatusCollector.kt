/*
 * Writes each JSON status result into KycJourneyViewModel's observable state. Every emission first
 * clears captchaLoading. A status code of exactly 200 then sets pollingComplete to true and clears
 * statusMessage. Any other code, including a null one from missing data, stores the response's
 * statusMsg, and an error stores its description; in both cases pollingComplete is false.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class KycJsonStatusCollector<T>(private val viewModel: KycJourneyViewModel) : FlowCollector<ApiResult<BaseResponseNew<JSONObject?>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject?>>) {
        viewModel.captchaLoading.value = false

        when (value) {
            is ApiResult.SuccessResult -> {
                val statusCode = value.data?.statusCode
                if (statusCode == 200) {
                    viewModel.pollingComplete.value = true
                    viewModel.statusMessage.value = null
                } else {
                    viewModel.pollingComplete.value = false
                    viewModel.statusMessage.value = value.data?.statusMsg
                }
            }

            is ApiResult.ErrorResult -> {
                viewModel.pollingComplete.value = false
                viewModel.statusMessage.value = value.description
            }
        }
    }
}
