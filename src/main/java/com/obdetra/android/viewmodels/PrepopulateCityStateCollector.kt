/*
 * Applies city and state prefill results to ApplicationProcessViewModel. A status-200 success with
 * a non-null body is stored in cityStateResponse; a success with any other status is logged, and
 * its statusDes goes to stateName; an error result puts its message in stateName. Unlike the other
 * collectors shown, it changes no loading flag.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import kotlinx.coroutines.flow.FlowCollector
import app.util.AppLogger

internal class PrepopulateCityStateCollector(private val viewModel: ApplicationProcessViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<PrepopulateCityStateResponse>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<PrepopulateCityStateResponse>>) {

        if (value is ApiResult.SuccessResult) {
            val statusCode = value.data?.statusCode
            if (statusCode != null && statusCode == 200) {
                // A 200 reply with a null body leaves cityStateResponse holding its previous value
                // rather than clearing it.
                if (value.data.body != null) {
                    viewModel.cityStateResponse.value =
                        value.data.body!!
                }
            } else {
                // The log records statusMsg, while stateName receives statusDes, a different
                // field.
                AppLogger.logDebug(message = "error ${value.data?.statusMsg}")
                viewModel.stateName.value = value.data?.statusDes
            }
        } else if (value is ApiResult.ErrorResult) {
            viewModel.stateName.value = value.message
        }
    }
}
