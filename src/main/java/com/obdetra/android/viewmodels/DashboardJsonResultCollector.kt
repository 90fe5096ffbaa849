package com.obdetra.android.viewmodels

import api.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class DashboardJsonResultCollector(private val model: DashboardViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {

    override suspend fun emit(result: ApiResult<BaseResponseNew<JSONObject>>) {
        // Clears the same consentLoading flag as FiboActionCollector.
        model.consentLoading.value = false

        if (result is ApiResult.SuccessResult) {
            // Only a 200 replaces jsonResponse. Anything else shows its message in fibeCardTitle.
            if (result.data?.statusCode == 200) {
                model.jsonResponse.value = result.data
            } else
                model.fibeCardTitle.value = result.data?.statusMsg
        } else if (result is ApiResult.ErrorResult) {
            model.fibeCardTitle.value = result.message
        }
    }
}
