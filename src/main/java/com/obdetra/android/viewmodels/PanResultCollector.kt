/*
 * Handles PAN prefill results for ApplicationProcessViewModel, clearing saving on every emission.
 * On status 200 it hands the body's isVoiceBotEnabled to runUpdateVoiceBotState and then puts
 * panNo in prepopulateMessage; any other status, or an error result, writes its message to
 * cityName. Being private, the class can be referenced only from this file.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PrepopulatePanResponse
import kotlinx.coroutines.flow.FlowCollector

private class PanResultCollector(private val viewModel: ApplicationProcessViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<PrepopulatePanResponse>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<PrepopulatePanResponse>>) {
        // Reset before branching, so it ends false on success, failure and error alike.
        viewModel.saving.value = false
        if (value is ApiResult.SuccessResult) {
            val statusCode = value.data?.statusCode
            if (statusCode != null && statusCode == 200) {
                // The voice-bot update runs before prepopulateMessage is set; a null body passes
                // null to both.
                viewModel.runUpdateVoiceBotState(
                    value.data.body?.isVoiceBotEnabled
                )
                viewModel.prepopulateMessage.value =
                    value.data.body?.panNo
            } else {
                viewModel.cityName.value = value.data?.statusMsg
            }
        } else if (value is ApiResult.ErrorResult) {
            viewModel.cityName.value = value.message
        }
    }
}
