/*
 * Turns each active-orders API result into state on the given CheckoutViewModel. Every emission
 * first clears orderActionLoading, then either publishes the order body and its status texts,
 * fills the failure acknowledgement fields with the okay_got_it text, or, for an ErrorResult,
 * fills them with a retry text and a screen type derived from the error code. Both failure paths
 * set paymentLoading to true last, after the fields it accompanies are written.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import androidx.lifecycle.MutableLiveData
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GetActiveOrdersBody
import app.context.sharedActivityContext
import kotlinx.coroutines.flow.FlowCollector
import app.util.ResponseCodeRanges

internal class ActiveOrdersCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<GetActiveOrdersBody>?>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<GetActiveOrdersBody>?>) {
        viewModel.orderActionLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> if (value.data?.statusCode != 200) {
                viewModel.apply {
                    // Keeps the previous position when data or its status code is null.
                    value.data?.statusCode?.let { selectedPosition = it }
                    screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    title = value.data?.statusMsg ?: ""
                    transactionId = value.data?.statusDes ?: ""
                    ctaText = sharedActivityContext
                        .getString(R.string.okay_got_it)
                    paymentLoading.value = true
                }
            } else {
                // The cast below fails unless activeOrdersResult is a MutableLiveData at runtime.
                viewModel.apply {
                    title = value.data?.statusMsg ?: ""
                    transactionId = value.data?.statusDes ?: ""
                    (activeOrdersResult as MutableLiveData<GetActiveOrdersBody?>).value = value.data?.body
                }
            }
            is ApiResult.ErrorResult -> {
                viewModel.selectedPosition = value.code
                viewModel.title = value.message ?: ""
                viewModel.transactionId = value.description
                viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                // Reads selectedPosition, so it must stay after the value.code assignment.
                viewModel.screenType = ResponseCodeRanges.toScreenState(viewModel.selectedPosition)
                viewModel.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.paymentLoading.value = true
            }
        }
    }
}
