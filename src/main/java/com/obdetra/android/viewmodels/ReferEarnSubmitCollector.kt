/*
 * Receives each ApiResult from the refer-company submit flow and turns it into ReferEarnViewModel
 * state. A success whose body statusCode is 200 is tracked and posted to referCompanyResponse. Any
 * other success, or an error, fills the view model's failure fields and then posts showFailure.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.AppInitializer
import app.util.toScreenState
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class ReferEarnSubmitCollector<T>(private val viewModel: ReferEarnViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject>>) {
        handleSubmitResult(value)
    }

    private suspend fun handleSubmitResult(result: ApiResult<BaseResponseNew<JSONObject>>) {
        // Cleared before branching, so the loader stops whatever the outcome.
        viewModel.referCompanyLoading.postValue(false)
        when (result) {
            is ApiResult.SuccessResult -> {

                // A success result can still be a failure: a body statusCode of 400, or a null
                // body, fails this check.
                if (result.data?.statusCode != 200) {
                    // Stores the ApiResult code, not the body's statusCode.
                    viewModel.statusCode = result.code
                    viewModel.title = result.data?.statusMsg ?: ""
                    viewModel.setDescription(result.data?.statusDes)
                    viewModel.ctaText =
                        AppContextHolder.getSharedActivityContext().getString(R.string.cta_ok_got_it)
                    viewModel.screen = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    // Posted after the fields above are set, so observers of showFailure read
                    // filled-in values.
                    viewModel.showFailure.postValue(true)
                } else {
                    AppInitializer.trackEventDefault(
                        viewModel.application.getString(
                            R.string.event_refer_org_submit_details
                        )
                    )

                    // Passes the whole body, not just its payload.
                    viewModel.referCompanyResponse.postValue(
                        result.data
                    )
                }
            }
            is ApiResult.ErrorResult -> {
                viewModel.statusCode = result.code
                viewModel.title = result.message ?: ""
                viewModel.setDescription(result.description)
                // The error path offers retry, while a non-200 success only offers
                // acknowledgement.
                viewModel.ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry)
                // The screen kind is derived from the stored code, unlike the fixed SCREEN_FAILURE
                // in the success branch.
                viewModel.screen = toScreenState(viewModel.statusCode)
                viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.showFailure.postValue(true)
            }
        }
    }
}
