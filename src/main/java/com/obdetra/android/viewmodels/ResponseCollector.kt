package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class ResponseCollector(private val viewModel: VoiceBotViewModel) : FlowCollector<ApiResult<BaseResponseNew<JSONObject?>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject?>>) {
        // Hides the dialog for every emitted result, success or error, before routing it.
        viewModel.setDialogVisibility.value = false
        if (value is ApiResult.SuccessResult) {
            val data = value.data
            val statusCode = data?.statusCode
            // A null body or missing status code counts as an error, and errorLive then receives a
            // null message.
            if (null == statusCode || statusCode != 200) viewModel.errorLive.value = data?.statusMsg
            else viewModel.response.value = value.data
        } else {
            if (value is ApiResult.ErrorResult) {
                viewModel.errorLive.value = value.message
            }
        }
    }
}
