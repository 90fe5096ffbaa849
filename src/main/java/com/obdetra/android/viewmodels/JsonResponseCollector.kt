/*
 * Applies a JSON-bodied API result to the given CheckoutViewModel, clearing orderActionLoading
 * first. A success with status code 200 publishes the whole response, not just its body, to
 * baseResponse. Any other success, including one with no data, fills the failure acknowledgement
 * fields and sets paymentLoading; an ErrorResult does the same with a retry text and a screen type
 * derived from the error code.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import androidx.lifecycle.MutableLiveData
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import app.context.sharedActivityContext
import kotlinx.coroutines.flow.FlowCollector
import app.util.ResponseCodeRanges

internal class JsonResponseCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<JsonObject>?>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<JsonObject>?>) {
        viewModel.orderActionLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> if (value.data?.statusCode != 200) {
                viewModel.apply {
                    // A 500 in the body gives position 500; missing data gives 0.
                    selectedPosition = value.data?.statusCode ?: 0
                    screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    title = value.data?.statusMsg ?: ""
                    // Left null when statusDes is missing, unlike the empty-string default for
                    // title.
                    transactionId = value.data?.statusDes
                    ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                    paymentLoading.value = true
                }
            } else {
                // The cast below requires baseResponse to be a MutableLiveData at runtime.
                viewModel.apply {
                    (baseResponse as MutableLiveData<BaseResponseNew<JsonObject>?>).value = value.data
                }
            }
            is ApiResult.ErrorResult -> {
                viewModel.selectedPosition = value.code
                viewModel.title = value.message ?: ""
                viewModel.transactionId = value.description
                viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                viewModel.screenType = ResponseCodeRanges.toScreenState(viewModel.selectedPosition)
                viewModel.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.paymentLoading.value = true
            }
        }
    }
}
