/*
 * Takes the result of a create-order request and writes it into CheckoutViewModel. A 200 envelope
 * publishes the order id and customer id. Any other outcome fills the acknowledgement screen
 * fields with a retry call to action and sets paymentInProgress to true.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.sharedActivityContext
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentOrderResponse
import kotlinx.coroutines.flow.FlowCollector
import app.util.ResponseCodeRanges

internal class CreateOrderIdCollector(private val model: CheckoutViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<RepaymentOrderResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<RepaymentOrderResponse>>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(result: ApiResult<BaseResponseNew<RepaymentOrderResponse>>) {
        // Loading is cleared first, so the indicator stops for every outcome, including a result
        // that matches neither branch.
        model.orderIdLoading.value = false
        if (result is ApiResult.SuccessResult) {
            // A transport success with a non-200 envelope is treated as a failure, and so is a
            // null data. selectedPosition then takes the status code, or 0 when data is null.
            if (result.data?.statusCode != 200) {
                model.selectedPosition = result.data?.statusCode ?: 0
                model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                model.title = result.data?.statusMsg ?: ""
                model.transactionId = result.data?.statusDes ?: ""
                model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                model.paymentInProgress.value = true
            } else {
                // data cannot be null here because its statusCode equalled 200.
                val body = result.data!!.body
                model.orderIdResult.value = body?.order?.id
                // paymentUrl is filled from the order's customer_id field.
                model.paymentUrl.value = body?.order?.customer_id
            }
        } else if (result is ApiResult.ErrorResult) {
            result.code.also { model.selectedPosition = it }
            model.title = result.message ?: ""
            model.transactionId = result.description
            model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
            // Here the screen type is derived from the code's range, while the non-200 success
            // path above always uses SCREEN_FAILURE.
            model.screenType = ResponseCodeRanges.toScreenState(model.selectedPosition)
            model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            model.paymentInProgress.value = true
        }
    }
}
