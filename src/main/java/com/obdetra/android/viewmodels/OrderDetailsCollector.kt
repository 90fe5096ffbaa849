/*
 * Receives each order-details API result and writes it into the shared CheckoutViewModel. It first
 * clears multipleTenuresLoading. On status 200 it publishes the body through orderDetailsResult
 * and keeps its paymentPopup. Any other status, or an ErrorResult, fills the model's
 * acknowledgement fields and then sets downpaymentLoading last. Those fields are selectedPosition,
 * screenType, callback, title, transactionId and ctaText.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.MutableLiveData
import app.ack.AcknowledgementFragment
import app.context.sharedActivityContext
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GetOrderDetailsBody
import kotlinx.coroutines.flow.FlowCollector

internal class OrderDetailsCollector(private val model: CheckoutViewModel) : FlowCollector<ApiResult<BaseResponseNew<GetOrderDetailsBody>>> {
    override suspend fun emit(result: ApiResult<BaseResponseNew<GetOrderDetailsBody>>) {
        // Cleared before branching, so the flag resets on every outcome, success or failure.
        model.multipleTenuresLoading.value = false
        when (result) {
            is ApiResult.SuccessResult -> {
                val response = result.data
                // A null response also lands in the else branch, because comparing null with 200
                // is false.
                if (response?.statusCode == 200) {
                    (model.orderDetailsResult as MutableLiveData<GetOrderDetailsBody>).value = response.body
                    model.paymentPopup = response.body?.paymentPopup
                } else {
                    // selectedPosition takes the status code only when a response exists; with a
                    // null response it keeps its earlier value.
                    response?.let { model.selectedPosition = it.statusCode }
                    model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    model.title = response?.statusMsg ?: ""
                    model.transactionId = response?.statusDes
                    model.ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                    model.downpaymentLoading.value = true
                }
            }

            is ApiResult.ErrorResult -> {
                model.selectedPosition = result.code
                model.title = result.message ?: ""
                model.transactionId = result.description
                model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                // Reads the code stored in selectedPosition just above, so that assignment must
                // stay first.
                model.screenType = ResponseCodeRanges.toScreenState(model.selectedPosition)
                model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                model.downpaymentLoading.value = true
            }
        }
    }
}
