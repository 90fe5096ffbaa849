package com.obdetra.android.viewmodels

import androidx.lifecycle.MutableLiveData
import c4.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class JsonResultCollector(private val viewModel: ApplicationProcessViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject>>) {
        // Reset before branching so the logout loading flag clears on every outcome.
        viewModel.logoutLoading.value = false
        if (value is ApiResult.SuccessResult) {
            val statusCode = value.data?.statusCode
            // Only a 200 publishes the whole response; any other code, or null, sets saveError.
            if (statusCode != null && statusCode == 200) {
                (viewModel.saveResponse as MutableLiveData<BaseResponseNew<JSONObject>>).value = value.data
            } else {
                viewModel.saveError.value = value.data?.statusMsg
            }
        } else if (value is ApiResult.ErrorResult) {
            viewModel.saveError.value = value.message
        }
    }
}
