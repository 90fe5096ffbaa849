package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class LogoutCollector(private val viewModel: VoiceBotViewModel) : FlowCollector<ApiResult<BaseResponseNew<JSONObject?>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject?>>) {
        // Hides the dialog for every emitted result, success or error, before routing it.
        viewModel.setDialogVisibility.value = false
        if (value is ApiResult.SuccessResult) {
            val data = value.data
            val statusCode = data?.statusCode
            // A null body or missing status code counts as an error; its message (null then) is the
            // error sheet's description.
            if (null == statusCode || statusCode != 200) viewModel.showError(data?.statusMsg)
            else viewModel.response.value = value.data
        } else {
            if (value is ApiResult.ErrorResult) {
                viewModel.showError(value.message)
            }
        }
    }
}
