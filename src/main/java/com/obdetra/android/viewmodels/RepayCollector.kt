/*
 * Applies a repayment API result to AutoDebitViewModel after clearing uploadLoading. Both a
 * non-200 status and an ErrorResult set failure-screen fields. A status of 200 records a tracking
 * event and sets neutral-screen fields with cardStepIndex fixed at 200. Each of the three paths
 * finishes by posting ocrAutoLoading true, so the screen and animation fields alone tell success
 * from failure.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.AppInitializer
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class RepayCollector(private val viewModel: AutoDebitViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<JsonObject>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<JsonObject>>) {
        viewModel.uploadLoading.postValue(false)
        if (value is ApiResult.SuccessResult) {
            if (value.data?.statusCode != 200) {
                // A null data or status code throws on this !!. Otherwise data is smart-cast to
                // non-null for the lines that follow. Example: status 500 stores 500 and selects
                // SCREEN_FAILURE.
                viewModel.cardStepIndex = value.data?.statusCode!!
                viewModel.title = value.data.statusMsg ?: ""
                viewModel.pendingErrorMessage =value.data.statusDes?:""
                viewModel.bankCode =
                    AppContextHolder.context.getString(R.string.okay_got_it)
                viewModel.paymentCallback =AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                viewModel.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.ocrAutoLoading.postValue(true)
            } else {
                // The tracking event fires before any state changes, and only on status 200.
                AppInitializer.trackEventDefault(viewModel.application.getString(R.string.event_smart_repay_done))
                // Reaching this branch means the status code equalled 200, so writing the literal
                // matches it.
                viewModel.cardStepIndex = 200
                viewModel.title = value.data.statusMsg ?: ""
                viewModel.pendingErrorMessage = value.data.statusDes?:""
                viewModel.bankCode =
                    AppContextHolder.context.getString(R.string.okay_got_it)

                // The neutral screen and dance animation are what separate this outcome from the
                // failure branch, since both post ocrAutoLoading true.
                viewModel.paymentCallback =AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                viewModel.nachListener = AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DANCE
                viewModel.ocrAutoLoading.postValue(true)
            }
        } else if (value is ApiResult.ErrorResult) {
            viewModel.cardStepIndex = value.code
            viewModel.title = value.message ?: ""
            viewModel.pendingErrorMessage = value.description
            viewModel.uiMessage.postValue(value.description)
            viewModel.bankCode =
                AppContextHolder.context.getString(R.string.cta_retry)
            // The screen type is derived from the error code stored at the start of this branch.
            viewModel.paymentCallback = ResponseCodeRanges.toScreenState(viewModel.cardStepIndex)
            viewModel.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            // Posted last so all the fields above are set before observers receive it.
            viewModel.ocrAutoLoading.postValue(true)
        }
    }
}
