/*
 * Applies the reply to an amount update to CheckoutViewModel. handleResponse first sets
 * updateAmountLoading to false. A success with statusCode 200 then stores statusMsg in
 * updateResult. Any other status, or an ErrorResult, fills the acknowledgement fields and sets
 * paymentLoading to true as its last step.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.sharedActivityContext
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import network.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateAmountCollector(private val model: CheckoutViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<JsonObject>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<JsonObject>>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(result: ApiResult<BaseResponseNew<JsonObject>>) {
        model.updateAmountLoading.value = false
        if (result is ApiResult.SuccessResult) {
            // A null data or statusCode counts as not 200, so it takes this failure path with
            // selectedPosition 0.
            if (result.data?.statusCode != 200) {
                model.selectedPosition = result.data?.statusCode ?: 0
                model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                model.title = result.data?.statusMsg ?: ""
                model.transactionId = result.data?.statusDes ?: ""
                model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                // paymentLoading changes only after every field above is set, so readers reacting
                // to it see this reply's values.
                model.paymentLoading.value = true
            } else {
                model.updateResult.value = result.data?.statusMsg?: ""
            }
        } else if (result is ApiResult.ErrorResult) {
            result.code.also { model.selectedPosition = it }
            // The non-null assertion means an ErrorResult with a null message throws
            // NullPointerException here, before any later field is set.
            model.title = result.message!!
            model.transactionId = result.description
            model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
            // This reads selectedPosition, so it depends on the assignment from result.code above
            // coming first.
            model.screenType = ResponseCodeRanges.toScreenState(model.selectedPosition)
            model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            model.paymentLoading.value = true
        }
    }
}
